/*
 * Looks up an order by a number typed into an EditText, calling OrderApiImpl directly rather than
 * through a presenter. Confirm trims the text and rejects it when empty. Otherwise queryOrder
 * shows the loading dialog and subscribes to getElmOrderDetails. The resulting bean opens
 * SureCheckElmActivity; an error is shown under the field instead. Typing anything hides that
 * error again.
 */
package com.dorvolor.rider.modules.clerk.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.SimpleTextWatcher;
import com.dorvolor.rider.data.ElmOrderDetailsBean;
import com.dorvolor.rider.modules.clerk.check.remote.OrderApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InputCheckElmActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Created in initData, so queryOrder must not run before initData.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initView() {

    }
    public void queryOrder(String no){
        loadingDialog.show();
        // Adding the subscriber to loadingHelper, the activity's CompositeDisposable, means it is
        // disposed whenever that container is disposed, together with the activity's other
        // requests.
        CompositeDisposable disposables = loadingHelper;
        Flowable<ElmOrderDetailsBean> observable = new OrderApiImpl().getElmOrderDetails(no);
        DisposableWrapper wrapper = new DisposableWrapper<ElmOrderDetailsBean>(){

            @Override
            public void onNext(ElmOrderDetailsBean bean) {
                ActivityStack.getInstance().startActivity(new Intent(InputCheckElmActivity.this,SureCheckElmActivity.class)
                        .putExtra("bean",bean));
            }

            @Override
            public void onError(Throwable e) {
                tvError.setText(e.getMessage());
                tvError.setVisibility(View.VISIBLE);
                // super.onError still runs after the message is shown, keeping DisposableWrapper's
                // own error handling.
                super.onError(e);
            }

            @Override
            public void onFinish() {
                // Hides the dialog opened at the start of queryOrder.
                loadingDialog.dismiss();
            }
        };
        observable.subscribeWith(wrapper);
        disposables.add((Disposable) wrapper);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        loadingDialog = LoadingDialog.getInstance(this);
        edInput.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a visible error, so the old message goes away as soon as the
                // number changes.
                if(tvError.getVisibility()==View.VISIBLE){
                    tvError.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    protected String getTitleText() {
        return "输入提货码";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_input_elm;
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // Trimmed first, so input of only spaces counts as empty and shows the toast instead of
        // querying.
        String no = edInput.getText().toString().trim();
        if(no.isEmpty()){
            ToastUtils.show("订单号不能为空");
            return;
        }

        queryOrder(no);
    }

}
