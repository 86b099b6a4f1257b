/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.belvelio.bean;

public class LoadFinish {
}
