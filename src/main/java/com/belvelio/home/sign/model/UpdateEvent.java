/*
 * Empty class with no fields, so only its type can carry meaning.
 */
package com.belvelio.home.sign.model;

public class UpdateEvent {
}
