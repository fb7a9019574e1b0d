/*
 * Keeps a verification-code TextView disabled and restyled while a countdown runs, then restores
 * its label, clickability and background when the countdown ends.
 */
package com.dorvolor.rider.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dorvolor.rider.R;

public class CodeCountDownTimer extends CountDownTimer {

    private TextView button;

    //millisInFuture总计时长  countDownInterval时间间隔
    public CodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }
    @Override
    public void onFinish() {
        button.setText("发送验证码");
        button.setClickable(true);//重新获得点击

        button.setBackgroundResource(R.drawable.round_code_send);  //还原背景
    }

    @Override
    public void onTick(long millisUntilFinished) {  //参数millisUntilFinished总计时内剩余的时间
        // Runs on every interval. The remaining time is not shown, so the label stays fixed and
        // the button stays unclickable until onFinish.
        button.setClickable(false);
        button.setText("已发送");
        button.setBackgroundResource(R.drawable.round_code_used);
    }
}
