/*
 * An empty class: an instance carries no fields or behaviour, only its type.
 */
package com.belvelio.bean;

public class ClearEvent {
}
