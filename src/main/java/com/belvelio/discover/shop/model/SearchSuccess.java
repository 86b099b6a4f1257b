/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.belvelio.discover.shop.model;

public class SearchSuccess {
}
