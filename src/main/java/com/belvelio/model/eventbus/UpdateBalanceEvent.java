/*
 * An empty class: instances carry no data, so only their type distinguishes them.
 */
package com.belvelio.model.eventbus;

public class UpdateBalanceEvent {
}
