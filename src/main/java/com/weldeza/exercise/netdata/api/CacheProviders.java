/*
 * Declares an empty public interface with no methods, constants or nested types, so implementing
 * it requires no code.
 */
package com.weldeza.exercise.netdata.api;

public interface CacheProviders {

}
