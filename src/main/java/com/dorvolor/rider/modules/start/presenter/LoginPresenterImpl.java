/*
 * Turns login-screen actions into repository calls and reacts to their results when they succeed.
 * Each method hands LoginRepositoryImpl an anonymous BaseInterfaceObject, and the repository calls
 * returnData only when the request succeeds. A successful login stores the returned user in the
 * UserSession singleton, binds the push alias to the user id, and then tells the LoginView. Logout
 * reverses this: it removes the saved user info, drops the alias and returns to the login screen.
 * The CompositeDisposable passed in is shared with the repository, which registers every request
 * in it.
 */
package com.dorvolor.rider.modules.start.presenter;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.start.repository.LoginRepositoryImpl;
import com.dorvolor.rider.modules.start.view.LoginView;
import com.dorvolor.rider.modules.start.view.StartView;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.utils.SpUtil;
import com.dorvolor.rider.utils.ToastUtils;

public class LoginPresenterImpl implements LoginPresenter {
    private LoginRepositoryImpl loginRepository;
    private Context context;
    private LoginView loginView;

    /**
     * Only this constructor stores a LoginView, so login and forgetPassword need an instance built
     * here.
     */
    public LoginPresenterImpl(LoginView loginView, StartView startView, Context context, io.reactivex.disposables.CompositeDisposable callback) {
        this.loginView = loginView;
        loginRepository = new LoginRepositoryImpl(context, callback);
        this.context = context;
    }

    public LoginPresenterImpl(Context context, StartView startView, io.reactivex.disposables.CompositeDisposable callback) {
        loginRepository = new LoginRepositoryImpl(context, callback);
        this.context = context;
    }

    public LoginPresenterImpl(Context context, io.reactivex.disposables.CompositeDisposable callback) {
        loginRepository = new LoginRepositoryImpl(context, callback);
        this.context = context;
    }

    @Override
    public void forgetPassword(String s, String trim, String newPassword2) {
        // The arguments pass through in order as mobile, code and new password, and success is
        // reported to the view as onLoginSuccess.
        loginRepository.forgetPassword2(s, trim, newPassword2, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                loginView.onLoginSuccess();
            }
        });
    }

    @Override
    public void login(String mobile, String codeOrPassword, final int flag) {
        // flag 2 logs in with a password, anything else with a verification code
        if (flag == 2) {
            loginRepository.loginPassword2(mobile, codeOrPassword, new BaseInterfaceObject() {
                @Override
                public void returnData(Object data) {
                    UserInfoBean bean = (UserInfoBean) data;
                    // The session is filled before the view hears of success, so whatever the view
                    // opens next can already read the user.
                    UserSession.getInstance().setUserInfo(bean);
                    // The alias is the decimal form of the user id, so id 42 gives "42"; logout
                    // passes the same sequence value 10 to deleteAlias.
                    JPushInterface.setAlias(context, 10, String.valueOf(bean.getId()));
                    loginView.onLoginSuccess();
                }
            });
        } else {
            loginRepository.login2(mobile, codeOrPassword, new BaseInterfaceObject() {
                @Override
                public void returnData(Object data) {
                    UserInfoBean bean = (UserInfoBean) data;
                    UserSession.getInstance().setUserInfo(bean);
                    JPushInterface.setAlias(context, 10, String.valueOf(bean.getId()));
                    loginView.onLoginSuccess();
                }
            });
        }
    }

    @Override
    public void getCode(String mobile, int type) {
        // The success callback does nothing, so the only visible effect is the request itself and
        // the repository's loading dialog.
        loginRepository.getCode2(mobile, type, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
            }
        });
    }

    @Override
    public void logout() {
        // All four steps run only after the server accepts the logout, and resetting the activity
        // stack comes last.
        loginRepository.logout(new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                SpUtil.remove2("userInfo");
                ToastUtils.show("退出登录成功");
                JPushInterface.deleteAlias(context, 10);
                ActivityStack.getInstance().logoutToLogin();
            }
        });
    }
}
