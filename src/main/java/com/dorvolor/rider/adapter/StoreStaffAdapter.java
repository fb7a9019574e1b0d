/*
 * Binds store staff rows with an avatar, a name, a phone number with colored digits, an on/off
 * status image and a role label. The current account's role is read once from UserSession at
 * construction. That role decides, row by row, whether the status toggle and the edit and delete
 * controls are visible. Clicks on the status image, edit and delete go to the child-click
 * listener.
 */
package com.dorvolor.rider.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.StoreStaffBean;
import com.dorvolor.rider.data._enum.StoreUserTypeEnum;
import com.dorvolor.rider.utils.image.ImageLoader;

import java.util.List;

public class StoreStaffAdapter extends BaseQuickAdapter<StoreStaffBean, BaseViewHolder> {

    /**
     * 账号的权限
     */
    private int role;

    /**
     * The role is read once here, so a later change in the session is not seen by this adapter.
     * The session's user info must already be loaded.
     */
    public StoreStaffAdapter(@Nullable List<StoreStaffBean> data) {
        super(R.layout.item_store_staff, data);
        role = UserSession.getInstance().getUserInfo().getRole();

    }

    @Override
    protected void convert(BaseViewHolder helper, StoreStaffBean item) {

        ImageLoader.loadImageWithPlaceholder(mContext,
                "", (ImageView) helper.getView(R.id.img_icon),
                R.drawable.glide_default_user);

        //加载手机号码
        SpannableString spanTel = new SpannableString("(" + item.getTelPhone() + ")");

        // The span runs from index 1 to length - 1, skipping the parentheses. For phone "555" the
        // text "(555)" has length 5, so indices 1 to 4 cover "555".
        spanTel.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orderNoColor)),
                1, spanTel.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //根据当前账号权限,隐藏编辑按钮
        if (role == 14 ||
                (role == 2 &&
                        (item.getType() != 14
                                && item.getType() != 2))) {

            // Reached when the account role is 14, or when the role is 2 and the staff type is
            // neither 14 nor 2. In this branch setGone(true) makes all four controls visible. For
            // example, role 2 viewing type 3 shows them.
            helper.setGone(R.id.img_status, true);
            helper.setGone(R.id.tv_edit_store_staff, true);
            helper.setGone(R.id.tv_edit, true);
            helper.setGone(R.id.tv_delete, true);

        } else {

            //隐藏编辑按钮
            helper.setGone(R.id.img_status, false);
            // Covers every other case, such as role 2 viewing a staff member of type 2 or 14, or
            // any role other than 14 or 2. Here all four controls are hidden.
            helper.setGone(R.id.tv_edit_store_staff, false);
            helper.setGone(R.id.tv_edit, false);
            helper.setGone(R.id.tv_delete, false);

        }

        helper.setText(R.id.tv_store_staff_name, item.getUserName())
                .setText(R.id.tv_store_staff_tel, spanTel);

        // Status 0 shows the open image; any other value shows the closed one.
        helper.setImageResource(R.id.img_status,
                item.getStatus() == 0 ? R.drawable.icon_open_bg : R.drawable.icon_close_bg);

        helper.addOnClickListener(R.id.img_status)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_delete);


        //员工类型描述
        for (StoreUserTypeEnum storeUserTypeEnum : StoreUserTypeEnum.values()) {

            // The loop has no break, so if two codes matched, the last alias would win. If no code
            // matches, setText is skipped and the label keeps its current text.
            if (storeUserTypeEnum.getCode() == item.getType()) {
                helper.setText(R.id.tv_store_staff_role, storeUserTypeEnum.getAlias());
            }
        }


    }
}
