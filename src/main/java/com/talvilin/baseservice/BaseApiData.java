/*
 * An empty base type with no fields or behaviour of its own.
 */
package com.talvilin.baseservice;

public class BaseApiData {

}
