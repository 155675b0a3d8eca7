/*
 * Callbacks for one download: subclasses must handle the result, start, completion and progress,
 * while error, pause and stop default to doing nothing.
 */
package com.prinenor.commonlibrary.frame.network.listener;

//下载业务回调抽象类 可扩展自己的回调接口
//请求成功的业务逻辑在onNext方法中书写
public abstract class HttpDownOnNextListener<T>{
    public abstract void onNext(T t);
    public abstract void onStart();
    public abstract void onComplete();
    public void onError(Throwable e){
    };
    public abstract void updateProgress(long readLength, long countLength);
    public void onPuase(){

    };
    public void onStop(){

    };
}
