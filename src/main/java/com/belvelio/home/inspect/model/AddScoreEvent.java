/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.belvelio.home.inspect.model;

public class AddScoreEvent {
}
