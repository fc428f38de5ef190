/*
 * Takes a video URL typed by the user, opens PlayActivity with it and adds it to the PLAYER_RECORD
 * history list; the clear button is wired to a separate ClickListener object.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPlayerUrlBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

public class PlayerUrlActivity extends BaseAc<ActivityPlayerUrlBinding> {

    /**
     * Same append logic as in PlayerRecActivity, writing to the same key, so typed URLs and
     * recorded file paths end up in one list.
     */
    private void saveRecord(String videoPath) {
        List<String> list = new ArrayList<>();
        list.add(videoPath);
        String spStr = SPUtil.getString(mContext, "PLAYER_RECORD", "");
        if (!TextUtils.isEmpty(spStr)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> jsonRecordList = GsonUtils.fromJson(spStr, type);
            if (jsonRecordList == null || jsonRecordList.size() <= 0) {
                String s = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "PLAYER_RECORD", s);
            } else {
                jsonRecordList.addAll(list);
                String s = GsonUtils.toJson(jsonRecordList);
                SPUtil.putString(mContext, "PLAYER_RECORD", s);
            }
        } else {
            String s = GsonUtils.toJson(list);
            SPUtil.putString(mContext, "PLAYER_RECORD", s);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_player_url;
    }

    @Override
    public void initView() {
        mDataBinding.clearButton.setOnClickListener(new ClickListener(this, 6));
        mDataBinding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.confirmButton) {
            String url = mDataBinding.urlInput.getText().toString();
            // Only the empty string is rejected; whitespace-only input is passed on.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShort(R.string.str_input_hint);
                return;
            }
            // The URL is handed over through PlayActivity's static field, so it must be set before
            // the start; the history entry is saved after the launch.
            PlayActivity.videoPlayUrl = url;
            startActivity(PlayActivity.class);
            saveRecord(url);
        }
    }

    @Override
    public void initData() {
    }
}
