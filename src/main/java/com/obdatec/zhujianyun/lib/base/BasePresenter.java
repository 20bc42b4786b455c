/*
 * Base presenter that holds its view weakly and hands subclasses a dynamic proxy of it. attach
 * stores a weak reference and builds the proxy. Each call through getIView is forwarded to the
 * view only while that reference is set and its target is alive, and returns null otherwise.
 * dettach clears the reference, which turns the kept proxy into a no-op.
 */
package com.obdatec.zhujianyun.lib.base;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePresenter<V extends IView> {

    private V iView;
    protected WeakReference<V> weakReference;

    /**
     * initModel runs inside the base constructor, before any subclass field initializers have run.
     */
    public BasePresenter() {
        initModel();
    }

    public void attach(@NonNull V view) {
        weakReference = new WeakReference<>(view);
        // 通过代理转发调用，视图解绑后调用不再生效
        iView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), new MvpViewHandler(weakReference.get()));
    }

    public void dettach() {
        if (isViewAttached()) {
            weakReference.clear();
            weakReference = null;
        }
    }

    /**
     * This goes through the proxy, so it yields null once the view is detached or collected, as
     * well as before attach.
     */
    protected Context context() {
        return null != iView ? iView.context() : null;
    }


    public abstract void initModel();


    protected V getIView() {
        return iView;
    }

    protected boolean isViewAttached() {
        return weakReference != null && weakReference.get() != null;
    }

    private class MvpViewHandler implements InvocationHandler {
        private WeakReference<IView> mvpView;

        MvpViewHandler(IView mvpView) {
            this.mvpView = new WeakReference<>(mvpView);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            IView view = mvpView.get();
            if (isViewAttached() && view != null) {
                return method.invoke(view, args);
            }
            return null;
        }
    }

}
