/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.belvelio.model;

public class LoadFinish {
}
