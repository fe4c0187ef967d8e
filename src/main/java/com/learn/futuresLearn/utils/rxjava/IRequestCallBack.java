/*
 * Callback interface with generic success and error methods, one value each.
 */
package com.learn.futuresLearn.utils.rxjava;

public interface IRequestCallBack {
     <T> void onSuccess(T t);
     <H> void onError(H e);
}
