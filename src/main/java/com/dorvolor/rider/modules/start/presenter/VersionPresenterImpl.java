/*
 * Fetches version data through VersionRepositoryImpl and passes it to a VersionView. Both methods
 * first record the returned version in UserSession as its channel. After that, checkUpdate
 * forwards the bean only when the server flags a prompt, while loadVersion always forwards it. The
 * CompositeDisposable is handed to the repository, which adds each request to it.
 */
package com.dorvolor.rider.modules.start.presenter;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.VersionBean;
import com.dorvolor.rider.modules.start.repository.VersionRepository;
import com.dorvolor.rider.modules.start.repository.VersionRepositoryImpl;
import com.dorvolor.rider.modules.start.view.VersionView;
import com.dorvolor.rider.net.BaseInterfaceObject;

public class VersionPresenterImpl implements VersionPresenter {
    private VersionView versionView;
    private VersionRepository versionRepository;

    public VersionPresenterImpl(Context context, VersionView versionView, io.reactivex.disposables.CompositeDisposable callback) {
        this.versionView = versionView;
        versionRepository = new VersionRepositoryImpl(context, callback);
    }

    @Override
    public void checkUpdate() {
        versionRepository.checkVersion2(new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                VersionBean bean = (VersionBean) data;
                // The channel is stored even when no prompt follows, so the session stays current
                // after a silent check; a promptUpdate of 0 stops here, and any other value, such
                // as 1, reaches the view.
                UserSession.getInstance().setChannel(bean.getVersion());
                // only notify the view when the server asks to prompt for an update
                if (bean.getPromptUpdate() == 0) {
                    return;
                }
                versionView.onVersionLoaded(bean);
            }
        });
    }

    @Override
    public void loadVersion() {
        versionRepository.fetchVersionInfo(new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                VersionBean bean = (VersionBean) data;
                UserSession.getInstance().setChannel(bean.getVersion());
                versionView.onVersionLoaded(bean);
            }
        });
    }
}
