/*
 * Callback pair that reports either a load failure with its Throwable or a success with a result
 * of type T.
 */
package com.weldeza.exercise.base;

public interface OnLoadDataListListener<T> {

    void onFailure(Throwable t);

    void onSuccess(T t);

}
