/*
 * Switches among loading, success and error views supplied by a subclass, then reports the new
 * state to a StateListener. setState ignores a repeat of the current state, so changeState runs
 * only on an actual transition. changeState creates the needed view lazily, hides the others,
 * makes currentView visible and finally calls excute, which maps the state to one listener method.
 */
package cn.com.britevel.cre.wjbi.net;

import android.view.View;
import android.view.ViewGroup;

/**
 *  网络返回数据状态公用类
 */
public abstract class NetResponseStateHelper {

    /**
     * Null until the first setState, so the first call goes through whatever state it carries.
     */
    private NetState state;
    public ViewGroup rootView;
    public View errorView,loadingView,currentView,successView;
    public NetState.StateListener listener;

    public NetResponseStateHelper(NetState.StateListener listener) {
        this.listener = listener;
    }

    public NetState getState() {
        return state;
    }

    /**
     * 设置网络连接状态
     * @param state 本次请求的网络状态
     */
    public void setState(NetState state,String result) {
        // Repeating the same state, such as two SUCCESS calls in a row, returns early, so the
        // second result never reaches the listener.
        if(this.state != null && this.state == state)
            return;
        this.state = state;
        changeState(result);
    }

    public NetState.StateListener getListener() {
        return listener;
    }

    public void setListener(NetState.StateListener listener) {
        this.listener = listener;
    }

    /**
     * 根据状态改变界面
     */
    private void changeState(String result){

        if (state == NetState.SUCCESS) {
            //请求成功，呈现成功界面
            if(successView == null)	successView = getSuccessView();
            // Once a success view exists, the LOADING and ERROR branches below leave currentView
            // as it is instead of pointing it at their own view.
            currentView = successView;
            //隐藏正在加载和请求失败界面
            if(loadingView != null)	loadingView.setVisibility(View.GONE);
            if(errorView != null)	errorView.setVisibility(View.GONE);
        }

        if (state == NetState.LOADING) {
            //等待，呈现加载界面
            if(loadingView == null)	loadingView = getLoadingView();
            if(successView == null)
                currentView = loadingView;
            //隐藏请求成功和请求失败界面
            if(successView != null)	successView.setVisibility(View.GONE);
            if(errorView != null)	errorView.setVisibility(View.GONE);
        }
        if (state == NetState.ERROR) {
            //请求失败界面
            if(errorView == null)
                errorView = getErrorView();
            if(successView == null)
                currentView = errorView;
            //隐藏正在加载和网络请求成功界面
            if(successView != null)	successView.setVisibility(View.GONE);
            if(loadingView != null)	loadingView.setVisibility(View.GONE);
        }
        //最终显示
        if (null != currentView) {
            currentView.setVisibility(View.VISIBLE);
        }

        excute(result);
    }

    /**
     * Calls exactly one listener method for the state; listener must be non-null by then, or a
     * NullPointerException is thrown.
     */
    private void excute(String result){
        if(state == NetState.SUCCESS){
            //成功
            listener.onRequestSuccess(result);
        }
        if(state == NetState.ERROR){
            //错误
            listener.onRequestError(result);
        }
        if(state == NetState.LOADING){
            //等待
            listener.onLoading();
        }
    }

    /**
     * 网络请求状态枚举类
     */
    public enum NetState {
        LOADING,SUCCESS,ERROR;

        /**
         * 网络请求监听接口
         */
        public interface StateListener {
            public void onLoading();
            public void onRequestSuccess(String result);
            public void onRequestError(String result);
        }
    }

    /**
     * 请求失败界面，由子类实现
     */
    public abstract View getErrorView();
    /**
     * 数据加载中界面，由子类实现
     */
    public abstract View getLoadingView();
    /**
     * 数据返回成功界面，由子类实现
     */
    public abstract View getSuccessView();

}
