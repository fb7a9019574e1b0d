/*
 * Exercises the editor of solitaire actions: creating one with goods and a share picture, the
 * checks on title, times and goods, and editing an existing action. pickTime sets the date-time
 * picker's wheels, pickSharePicture plays the gallery round trip by hand, and action reads a saved
 * action back by title through the list and info requests. All times are built from TODAY plus
 * whole days, so each test picks days after the day the run started.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionActivity;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionAddGoodsActivity;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionDetailsActivity;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionDetailsLookActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Creating, viewing and editing a solitaire action. */
@RunWith(RobolectricTestRunner.class)
public class SolitaireActionEditTest extends SolitaireScreens {

    /**
     * Base of every picked time; the saved deliverTime is compared as this date plus days followed
     * by a fixed time.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private SolitaireActionActivity list() {
        tap(home().findViewById(R.id.tv_today));
        return next(SolitaireActionActivity.class);
    }

    /** Taps the time field and picks the time on the picker's wheels. */
    private static void pickTime(TextView field, LocalDateTime time) {
        tap(field);
        List<NumberPicker> wheels = new ArrayList<>();
        List<View> roots = windows();
        // The picker is the newest window, and its NumberPickers are collected in view order.
        collectWheels(roots.get(roots.size() - 1), wheels);
        // The first six wheels in view order take year, month, day, hour, minute and 0 for
        // seconds; for 10:30 the last three get 10, 30 and 0, which the save stores as 10:30:00.
        int[] values = {time.getYear(), time.getMonthValue(), time.getDayOfMonth(), time.getHour(), time.getMinute(), 0};
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        tapInWindow("确定");
    }

    /**
     * Depth-first walk: a NumberPicker is added and not searched further, and any other group is
     * searched child by child.
     */
    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Finds the action by title among the store-level actions, requires exactly one match, so test
     * titles must be unique, and then reads its full info by activityId.
     */
    private static JsonObject action(String title) throws Exception {
        JsonArray found = ask("social/activity/app/list", "activityLevel=STORE&activity=" + title).getAsJsonObject().getAsJsonArray("content");
        assertEquals(1, found.size());
        return ask("social/activity/app/info", "activityId=" + found.get(0).getAsJsonObject().get("activityId").getAsInt()).getAsJsonObject();
    }

    /** The share picture as the gallery picker hands it back: a file of the phone picked in the system picker. */
    private static void pickSharePicture(Activity details) throws Exception {
        // The share picture control opens a popup whose gallery choice starts GalleryActivity.
        tap(details.findViewById(R.id.iv_action_share_pic));
        tapInWindow(R.id.picture_popup_pick_gallery);
        Intent toGallery = started(GalleryActivity.class);
        // The gallery is launched with the very intent the details screen sent, so its result can
        // be returned for that request.
        GalleryActivity gallery = AppHost.launch(GalleryActivity.class, toGallery);
        // An image file is written to the cache directory and returned as the file the system
        // picker chose.
        File photo = new File(details.getCacheDir(), "strawberry.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        // First the gallery's own request to the system picker is answered with RESULT_OK and the
        // file's Uri, then the gallery's result is passed back to the details screen for its
        // original intent.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(details).receiveResult(toGallery, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    @Test
    public void aFreeActionIsCreatedWithPoolGoodsAndASharePicture() throws Exception {
        SolitaireActionActivity list = list();
        tap(list.findViewById(R.id.lNewAction));
        SolitaireActionDetailsActivity details = next(SolitaireActionDetailsActivity.class);
        see(details, "创建接龙活动");
        ((EditText) details.findViewById(R.id.ed_action_title)).setText("草莓尝鲜报名");
        pickTime(details.findViewById(R.id.tv_action_start_time), TODAY.plusDays(1).atTime(9, 0));
        pickTime(details.findViewById(R.id.tv_action_end_time), TODAY.plusDays(2).atTime(20, 0));
        pickTime(details.findViewById(R.id.tv_action_take_time), TODAY.plusDays(3).atTime(10, 30));
        tap(details.findViewById(R.id.rbt_solitaire_free));
        tap(details.findViewById(R.id.rbt_share_custom));
        ((EditText) details.findViewById(R.id.ed_action_share_title)).setText("草莓来了，报名先到先得");
        pickSharePicture(details);
        // The upload reports 图片上传失败 here, yet the saved form still carries an img value, checked
        // below.
        waitToast("图片上传失败");

        tap(details.findViewById(R.id.l_add_goods));
        SolitaireActionAddGoodsActivity goods = next(SolitaireActionAddGoodsActivity.class);
        tapRow(goods.findViewById(R.id.recycler), "红富士苹果 5斤装", 0);
        tap(goods.findViewById(R.id.tv_queren));
        // the editor is single-task: Android closes the picker over it and hands it the picked goods
        Intent picked = started(SolitaireActionDetailsActivity.class);
        // The picker is removed from ActivityStack, and the protected onNewIntent is called
        // through ReflectionHelpers with the intent the picker started.
        ActivityStack.getInstance().finishActivity(goods);
        ReflectionHelpers.callInstanceMethod(details, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, picked));
        View item = row(details.findViewById(R.id.recycler), "红富士苹果");
        ((EditText) item.findViewById(R.id.editText_price)).setText("15.8");
        ((EditText) item.findViewById(R.id.editText_repertory)).setText("25");
        // Price and stock of the picked goods are filled in before saving; they come back as price
        // 15.8 and stock 25.
        tap(details.findViewById(R.id.tv_save));

        waitToast("添加活动成功");
        JsonObject saved = action("草莓尝鲜报名");
        JsonObject form = saved.getAsJsonObject("form");
        // socialType 0 follows from choosing rbt_solitaire_free.
        assertEquals(0, form.get("socialType").getAsInt());
        assertEquals(TODAY.plusDays(3) + " 10:30:00", form.get("deliverTime").getAsString());
        assertEquals("草莓来了，报名先到先得", form.get("shareTitle").getAsString());
        // the picture was handed to OSS (which refuses empty keys) under the key made of the MAC address and the time
        assertTrue(form.get("img").getAsString(), form.get("img").getAsString().matches(".*/([0-9a-fA-F]{12}\\d{13}|uuid-.*)"));
        // 600101 is the product number of the goods picked above.
        JsonObject first = saved.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("600101", first.get("productNo").getAsString());
        assertEquals(15.8, first.get("price").getAsDouble(), 0.001);
        assertEquals(25, first.get("stock").getAsInt());
    }

    @Test
    public void timesMustRunInOrderAndAnActionNeedsGoods() {
        SolitaireActionActivity list = list();
        tap(list.findViewById(R.id.lNewAction));
        SolitaireActionDetailsActivity details = next(SolitaireActionDetailsActivity.class);
        // Saving an empty form fails first on the title.
        tap(details.findViewById(R.id.tv_save));
        waitToast("标题不能为空");

        ((EditText) details.findViewById(R.id.ed_action_title)).setText("顺序检查");
        TextView start = details.findViewById(R.id.tv_action_start_time);
        // The end time is picked first, so a later start time has something to be compared with.
        pickTime(details.findViewById(R.id.tv_action_end_time), TODAY.plusDays(2).atTime(20, 0));
        pickTime(start, TODAY.plusDays(3).atTime(9, 0));
        // A start after the end is refused, and the start field stays empty.
        waitToast("开始时间不能比结束时间大!");
        assertEquals("", start.getText().toString());
        pickTime(start, TODAY.plusDays(1).atTime(9, 0));
        // A take time before the end is refused; choosing a day after the end then passes.
        pickTime(details.findViewById(R.id.tv_action_take_time), TODAY.plusDays(1).atTime(12, 0));
        waitToast("配送时间要比结束时间大!");
        pickTime(details.findViewById(R.id.tv_action_take_time), TODAY.plusDays(3).atTime(12, 0));
        // With title and times in order, the only remaining failure is the missing goods.
        tap(details.findViewById(R.id.tv_save));
        waitToast("请添加商品");
    }

    @Test
    public void anActionIsViewedThenEdited() throws Exception {
        SolitaireActionActivity list = list();
        tapRow(list.findViewById(R.id.recycler), "周末水果接龙", 0);
        // Tapping the action row opens the read-only view of the action.
        SolitaireActionDetailsLookActivity look = next(SolitaireActionDetailsLookActivity.class);
        see(look, "周末水果接龙");
        row(look.findViewById(R.id.recycler), "红富士苹果");
        assertTrue(((TextView) look.findViewById(R.id.tv_action_share_title)).getText().toString().contains("街坊快来接龙"));

        // l_edit moves from the read-only view to the editor, prefilled with the same action.
        tap(look.findViewById(R.id.l_edit));
        SolitaireActionDetailsActivity edit = next(SolitaireActionDetailsActivity.class);
        see(edit, "编辑接龙活动");
        EditText title = edit.findViewById(R.id.ed_action_title);
        assertEquals("周末水果接龙", title.getText().toString());
        title.setText("周末水果接龙（加量）");
        RecyclerView goods = edit.findViewById(R.id.recycler);
        ((EditText) row(goods, "海南香蕉").findViewById(R.id.editText_repertory)).setText("50");
        tap(edit.findViewById(R.id.tv_save));

        waitToast("修改活动成功");
        JsonObject saved = action("周末水果接龙（加量）");
        // The renamed action keeps activityId 1001, so the save updated the existing action
        // instead of creating a new one.
        assertEquals(1001, saved.getAsJsonObject("form").get("activityId").getAsInt());
        assertEquals(50, saved.getAsJsonArray("list").get(1).getAsJsonObject().get("stock").getAsInt());
    }
}
