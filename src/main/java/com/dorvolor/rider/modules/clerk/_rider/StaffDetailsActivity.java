/*
 * Screen for adding or editing one store staff member. It binds the form views and forwards every
 * name and phone edit, role choice and permission toggle to a StaffEditPresenter, then calls save
 * only after local checks pass. The presenter is built in initData from the intent's "type" and
 * "id" extras, subscribed on each resume and unsubscribed on destroy. It reports back through
 * showStaff, setRefreshing and onError2. Choosing a role also collapses an expandable role list
 * whose open height is fixed in initData.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.SimpleTextWatcher;
import com.dorvolor.rider.data.StoreStaffDetailsBean;
import com.dorvolor.rider.data._enum.StoreUserTypeEnum;
import com.dorvolor.rider.modules.clerk._rider.model.StaffDataSourceImpl;
import com.dorvolor.rider.modules.clerk._rider.presenter.StaffEditPresenter;
import com.dorvolor.rider.modules.clerk._rider.presenter.StaffEditView;
import com.dorvolor.rider.modules.clerk._rider.presenter.StaffEditPresenterImpl;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.HeightAnimator;
import com.dorvolor.rider.utils.PhoneUtils2;

public class StaffDetailsActivity extends BaseActivity implements StaffEditView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(2131297291)
    TextView tvStoreName;
    @BindView(R.id.edStaffName)
    EditText edStaffName;
    @BindView(R.id.edContact)
    EditText edContact;
    @BindView(R.id.tvRole)
    TextView tvRole;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.ivRefund)
    ImageView ivRefund;
    @BindView(R.id.ivSolitaire)
    ImageView ivSolitaire;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.lSelectRoleBox)
    LinearLayout lSelectRoleBox;
    @BindView(R.id.rPermisson)
    RelativeLayout rPermisson;
    @BindView(R.id.tvStoreLeader)
    TextView tvStoreLeader;
    /**
     * Holds the intent's "type" extra. The value "new" gives the add title; any other value, null
     * included, gives the edit title.
     */
    private String editMode;
    private StaffEditPresenter presenter;
    private LoadingDialog loadingDialog;


    /**
     * Shared animator that resizes lSelectRoleBox; onDestroy cancels it.
     */
    private HeightAnimator requestManager = HeightAnimator.getInstance();
    /**
     * Open height of the role list in pixels, read in initData from one of two dimension
     * resources; it stays 0 until then.
     */
    private int roleBoxHeight = 0;

    // "start" expands the role box, anything else collapses it
    public void animateRoleBox(String obj) {
        // Reads the height set in the layout params rather than the measured height of the view.
        ViewGroup.LayoutParams wLayout = lSelectRoleBox.getLayoutParams();
        float heighe = wLayout.height;

        if (TextUtils.equals(obj, "start")) {
            // Already open: with roleBoxHeight 300 and a current height of 300 the difference is
            // 0, so no new animation starts.
            if (Math.abs((int) heighe - roleBoxHeight) < 1) return;
            requestManager.animate(roleBoxHeight, 1, lSelectRoleBox);
        } else {
            // Already closed. Otherwise it animates from the current height down to 0, for example
            // from 300 to 0.
            if (wLayout.height == 0) return;
            requestManager.animate((int) heighe, 0, lSelectRoleBox);

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_details;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onResume. The presenter is only assigned in initData, so
        // this relies on initData having run.
        presenter.unsubscribe();
        if (requestManager != null)
            requestManager.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the presenter is asked to subscribe again
        // each time the screen returns.
        presenter.subscribe();
    }

    @Override
    protected void initView() {
        // The title reads "add staff" only when editMode equals "new", otherwise "edit staff".
        // editMode is the field that initData fills.
        if (TextUtils.equals("new", editMode))
            toolbarTitle.setText("新增员工");
        else toolbarTitle.setText("编辑员工");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        loadingDialog = LoadingDialog.getInstance(this);
        editMode = getIntent().getStringExtra("type");

        // The id extra falls back to 0 when the intent carries none.
        presenter = new StaffEditPresenterImpl(this, new StaffDataSourceImpl(), editMode, getIntent().getIntExtra("id", 0));

        tvStoreName.setText(UserSession.getInstance().getUserInfo().getStoreName());
        // Both fields push each change into the presenter, under the keys "phone" and "name".
        bindInput(edContact, "phone");
        bindInput(edStaffName, "name");

        // Accounts with role 2 lose the store-leader option, and the role list takes its open
        // height from a different dimension resource.
        if (UserSession.getInstance().getUserInfo().getRole() == 2) {
            tvStoreLeader.setVisibility(View.GONE);
            roleBoxHeight = (int) getResources().getDimension(2131167517);
        } else
            roleBoxHeight = (int) getResources().getDimension(2131167628);


    }

    /**
     * Caps both fields at 11 characters and drops a typed input that is exactly one space; pasted
     * text with spaces among other characters passes unchanged. Every text change is sent to
     * presenter.setField with the given key, including changes made by setText in showStaff, so
     * loaded values reach the presenter without a separate call.
     */
    public void bindInput(EditText editText, String key) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(11)});
        editText.addTextChangedListener(new SimpleTextWatcher(key) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setField(key, s.toString());
            }
        });
    }

    @OnClick({2131296744, R.id.ivCheck, R.id.ivRefund, R.id.ivSolitaire, R.id.tvSave, R.id.tvStoreLeader,
            2131297290, 2131297228,
            2131296849})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ivCheck:
                // The boolean returned by toggleFlag picks the checked icon when true and the
                // unchecked icon when false.
                ivCheck.setImageResource(presenter.toggleFlag("check")
                        ? R.mipmap.ic_boxon : R.mipmap.ic_boxno);
                break;
            case R.id.ivRefund:
                ivRefund.setImageResource(presenter.toggleFlag("refund")
                        ? R.mipmap.ic_boxon : R.mipmap.ic_boxno);
                break;
            case R.id.ivSolitaire:
                ivSolitaire.setImageResource(presenter.toggleFlag("solitaire")
                        ? R.mipmap.ic_boxon : R.mipmap.ic_boxno);
                break;
            case R.id.tvSave:
                // The checks run in this order and stop at the first failure with a toast;
                // presenter.save is called only when all of them pass. The phone is trimmed for
                // the format check but not for the empty check.
                if (TextUtils.isEmpty(edStaffName.getText().toString())) {
                    onError2("员工姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edContact.getText().toString())) {
                    onError2("员工联系方式不能为空");
                    return;
                }
                if (!PhoneUtils2.isPhoneValid(edContact.getText().toString().trim())) {
                    onError2("请输入正确的手机号");
                    return;
                }
                // If the role label still shows the placeholder "please select", no role has been
                // picked, either here or by showStaff.
                if (TextUtils.equals("请选择", tvRole.getText().toString())) {
                    onError2("请选择员工角色");
                    return;
                }

                presenter.save();
                break;
            case R.id.tvStoreLeader:

                // Picking store leader closes the role list, shows the permission checkboxes,
                // shows the enum alias as the label and stores the role's code in the presenter.
                animateRoleBox("stop");
                animateRoleBox("stop");
                if (rPermisson.getVisibility() == View.GONE)
                    rPermisson.setVisibility(View.VISIBLE);
                tvRole.setText(StoreUserTypeEnum.SHOPOWNER.getAlias());
                presenter.setType(Integer.valueOf(StoreUserTypeEnum.SHOPOWNER.getCode()));

                break;
            // Opens the role list.
            case 2131296744:
                animateRoleBox("start");
                break;
            // Clerk keeps the permission row visible, the same as store leader.
            case 2131297290:

                animateRoleBox("stop");
                if (rPermisson.getVisibility() == View.GONE)
                    rPermisson.setVisibility(View.VISIBLE);
                tvRole.setText(StoreUserTypeEnum.CLERK.getAlias());
                presenter.setType(Integer.valueOf(StoreUserTypeEnum.CLERK.getCode()));

                break;
            // This role hides the permission row, unlike the other two roles.
            case 2131297228:
                animateRoleBox("stop");
                if (rPermisson.getVisibility() == View.VISIBLE)
                    rPermisson.setVisibility(View.GONE);
                tvRole.setText(StoreUserTypeEnum.HORSEMAN.getAlias());
                presenter.setType(Integer.valueOf(StoreUserTypeEnum.HORSEMAN.getCode()));

                break;
            // Closes the role list without changing the chosen role.
            case 2131296849:
                animateRoleBox("stop");
                break;

        }
    }

    @Override
    public void showStaff(StoreStaffDetailsBean staff) {
        edStaffName.setText(staff.getUserName());
        edContact.setText(staff.getTelPhone());
        // Checks every role and sets the label for each one whose code equals the staff type. If
        // none matches, tvRole keeps its previous text and save is refused until a role is picked.
        for (StoreUserTypeEnum type : StoreUserTypeEnum.values()) {
            if (type.getCode() == staff.getType())
                tvRole.setText(type.getAlias());
        }
        // A flag of 0 shows as unchecked; any other value, not only 1, shows as checked.
        ivCheck.setImageResource(staff.getWriteOffClerk() == 0 ?
                R.mipmap.ic_boxno : R.mipmap.ic_boxon);
        ivRefund.setImageResource(staff.getRefundAble() == 0 ?
                R.mipmap.ic_boxno : R.mipmap.ic_boxon);
        ivSolitaire.setImageResource(staff.getSolitaireAble() == 0 ?
                R.mipmap.ic_boxno : R.mipmap.ic_boxon);

    }

    @Override
    public void onSuccess(StaffEditPresenter presenter) {
        // Lets the presenter hand itself back. Later clicks and lifecycle calls go to whichever
        // instance was passed last.
        this.presenter = presenter;
    }

    @Override
    public void setRefreshing(boolean active) {
        if (active)
            loadingDialog.show();
        else
            loadingDialog.dismiss();

    }

    @Override
    public void onError2(String error) {
        ToastUtils.show(error);
    }
}
