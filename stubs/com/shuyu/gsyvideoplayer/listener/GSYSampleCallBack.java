/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a VideoAllCallBack with empty bodies,
 * so callers override only what they need. */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickSkip(String url, Object... objects) {
    }

    @Override
    public void onClickNext(String url, Object... objects) {
    }
}
