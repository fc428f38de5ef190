/*
 * Lets the user choose an output container, resolution, bitrate, frame rate and new name for the
 * video at videoPath, then compresses it with EpEditor.videoCompress. Each setting has its own
 * bottom dialog whose option clicks update a sel* field at once, while the row label on the screen
 * changes only on confirm; cancel restores the choice from that label. All row, dialog and option
 * clicks go through onClickCallback, which ignores every click while videoPath is empty.
 * Conversion multiplies the bitrate stored through setOriVideoBitrate by a factor tied to the
 * chosen bitrate label. Saved output paths go to a JSON list in SPUtil.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPlayerFormatBinding;
import helper.VideoEditorHelper;
import listener.EditorResultListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.WorkPathUtil;

public class PlayerFormatActivity extends BaseAc<ActivityPlayerFormatBinding> {

    /**
     * Static, so it is shared by every instance of this screen. initData, onClickCallback and
     * startConv all read it, and an empty value turns off both the labels and all clicks.
     */
    public static String videoPath = "";
    /**
     * The six dialogs are built once in initView and then shown and dismissed again and again, so
     * the option views found in them stay valid for the screen's whole life.
     */
    private Dialog myFormatDialog;
    private Dialog myRenameDialog;
    private Dialog myFblDialog;
    private Dialog myMlDialog;
    private Dialog myZlDialog;
    private Dialog myConvDialog;

    /**
     * Option views inside the dialogs. Their view ids are the case labels in onClickCallback, and
     * restoreSelection compares their text with the row labels.
     */
    private TextView formatMp4;
    private TextView formatAvi;
    private TextView formatMkv;
    private TextView format3gp;
    private TextView formatMov;
    private EditText dialogRename;
    private TextView fbl2K;
    private TextView fbl1080P;
    private TextView fbl720P;
    private TextView fbl540P;
    private TextView fbl480P;
    private TextView ml250;
    private TextView ml2000;
    private TextView ml5000;
    private TextView ml8000;
    private TextView zl80;
    private TextView zl50;
    private TextView zl40;
    private TextView zl30;
    /**
     * Check marks, one for each option in the same order. Only the mark of the current choice in a
     * group is VISIBLE, and clearView* hides the rest.
     */
    private ImageView fblSel1;
    private ImageView fblSel2;
    private ImageView fblSel3;
    private ImageView fblSel4;
    private ImageView fblSel5;
    private ImageView formatSel1;
    private ImageView formatSel2;
    private ImageView formatSel3;
    private ImageView formatSel4;
    private ImageView formatSel5;
    private ImageView mlSel1;
    private ImageView mlSel2;
    private ImageView mlSel3;
    private ImageView mlSel4;
    private ImageView zlSel1;
    private ImageView zlSel2;
    private ImageView zlSel3;
    private ImageView zlSel4;

    /**
     * Current choices. They start as mp4, 1080P, 2000kbps and 50fps, match the initial row labels
     * that initData sets, and change as soon as an option is clicked, even before confirm.
     */
    private String selFormat = "mp4";
    private String selFbl = "1080P";
    private String selMl = "2000kbps";
    private String selZl = "50fps";
    private TextView convTitle;
    private TextView convText;
    private int mOriVideoBitrate; //源视频码率
    /**
     * Stays null until the rename dialog is confirmed. It is read only through getNewName.
     */
    private String newName;

    /**
     * Static accessors that let code outside this class reach private fields of a given instance.
     * Each one reads or writes the field directly, with no checks.
     */
    public static TextView getConvText(PlayerFormatActivity activity) {
        return activity.convText;
    }

    public static TextView getConvTitle(PlayerFormatActivity activity) {
        return activity.convTitle;
    }

    public static Dialog getConvDialog(PlayerFormatActivity activity) {
        return activity.myConvDialog;
    }

    public static String getNewName(PlayerFormatActivity activity) {
        return activity.newName;
    }

    public static String getSelFormat(PlayerFormatActivity activity) {
        return activity.selFormat;
    }

    /**
     * The value stored here is the base that getMl scales. Until it is called, mOriVideoBitrate is
     * 0, so every bitrate passed to the compressor is 0.
     */
    public static void setOriVideoBitrate(PlayerFormatActivity activity, int oriVideoBitrate) {
        activity.mOriVideoBitrate = oriVideoBitrate;
    }

    /**
     * Delegates to saveRecord, which appends the path to the persisted list.
     */
    public static void addRecord(PlayerFormatActivity activity, String path) {
        activity.saveRecord(path);
    }

    /**
     * Returns the layout id that the base class binds to mDataBinding.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_player_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new ClickListener(this, 4));
        mDataBinding.ivPlayerFormat.setOnClickListener(this);
        mDataBinding.ivPlayerRename.setOnClickListener(this);
        mDataBinding.ivPlayerFbl.setOnClickListener(this);
        mDataBinding.ivPlayerMl.setOnClickListener(this);
        mDataBinding.ivPlayerZl.setOnClickListener(this);
        mDataBinding.ivPlayerStartConv.setOnClickListener(this);
        // The dialogs must be built before any click arrives, because onClickCallback and the
        // clearView* helpers use the fields these builders assign.
        formatDialog();
        renameDialog();
        fblDialog();
        mlDialog();
        zlDialog();
        convDialog();
    }

    /**
     * Copies the current selections into the row labels. With an empty videoPath nothing is filled
     * in and the bitrate task is not started.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        mDataBinding.ivPlayerFormat.setText(selFormat);
        mDataBinding.ivPlayerRename.setText(com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(videoPath));
        mDataBinding.ivPlayerFbl.setText(selFbl);
        mDataBinding.ivPlayerMl.setText(selMl);
        mDataBinding.ivPlayerZl.setText(selZl);
        // The bitrate task starts only after the labels are set, and only when videoPath is not
        // empty.
        RxUtil.create(new ReadBitrateTask(this));
    }

    @Override
    public void onClickCallback(View v) {
        // Without a video, no dialog opens and no option or conversion click has any effect.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // A single switch serves the screen's rows and every dialog button, since all of them
        // register this activity as their listener.
        switch (v.getId()) {
            case R.id.ivPlayerFormat:
                myFormatDialog.show();
                break;
            case R.id.ivPlayerRename:
                // The edit box is reset to the source file's base name on each opening, so any
                // earlier unconfirmed text is thrown away.
                dialogRename.setText(com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(videoPath));
                myRenameDialog.show();
                break;
            case R.id.ivPlayerFbl:
                myFblDialog.show();
                break;
            case R.id.ivPlayerMl:
                myMlDialog.show();
                break;
            case R.id.ivPlayerZl:
                myZlDialog.show();
                break;

            // Cancel reselects the option that matches the row label, which undoes any option
            // click made since the last confirm.
            case R.id.tvFormatQqx:
                myFormatDialog.dismiss();
                restoreSelection(mDataBinding.ivPlayerFormat, formatMp4, formatAvi, formatMkv, format3gp, formatMov);
                break;
            // Confirm copies selFormat into the row label; after that, a cancel restores to this
            // value.
            case R.id.tvFormatQd:
                myFormatDialog.dismiss();
                mDataBinding.ivPlayerFormat.setTextColor(Color.BLACK);
                mDataBinding.ivPlayerFormat.setText(selFormat);
                break;
            // Each option case first clears the whole group, then marks itself and records its
            // value, so exactly one option stays marked.
            case R.id.tvFormatMp4:
                clearViewFormat();
                formatSel1.setVisibility(View.VISIBLE);
                formatMp4.setTextColor(Color.BLACK);
                selFormat = "mp4";
                break;
            case R.id.tvFormatAvi:
                clearViewFormat();
                formatSel2.setVisibility(View.VISIBLE);
                formatAvi.setTextColor(Color.BLACK);
                selFormat = "avi";
                break;
            case R.id.tvFormatMkv:
                clearViewFormat();
                formatSel3.setVisibility(View.VISIBLE);
                formatMkv.setTextColor(Color.BLACK);
                selFormat = "mkv";
                break;
            case R.id.tvFormat3gp:
                clearViewFormat();
                formatSel4.setVisibility(View.VISIBLE);
                format3gp.setTextColor(Color.BLACK);
                selFormat = "3gp";
                break;
            case R.id.tvFormatMov:
                clearViewFormat();
                formatSel5.setVisibility(View.VISIBLE);
                formatMov.setTextColor(Color.BLACK);
                selFormat = "mov";
                break;

            // Cancel leaves newName and the row label as they were.
            case R.id.tvRenameQxx:
                myRenameDialog.dismiss();
                break;
            case R.id.tvRenameQd:
                // newName is assigned before the empty check. An empty entry therefore sets
                // newName to "" and keeps the dialog open, and the row label keeps its old text.
                newName = dialogRename.getText().toString();
                if (TextUtils.isEmpty(newName)) {
                    ToastUtils.showShort(R.string.check_video_not_empty_tips);
                    return;
                }
                mDataBinding.ivPlayerRename.setText(newName);
                myRenameDialog.dismiss();
                break;

            // Works like format cancel, reselecting the option that matches the resolution row
            // label.
            case R.id.tvFblQxx:
                myFblDialog.dismiss();
                restoreSelection(mDataBinding.ivPlayerFbl, fbl2K, fbl1080P, fbl720P, fbl540P, fbl480P);
                break;
            case R.id.tvFblQd:
                myFblDialog.dismiss();
                mDataBinding.ivPlayerFbl.setText(selFbl);
                break;
            case R.id.tvFbl2k:
                clearViewFbl();
                fblSel1.setVisibility(View.VISIBLE);
                fbl2K.setTextColor(Color.BLACK);
                // Lowercase "2k" here, which getFbl handles through its final default and not its
                // "2K" branch.
                selFbl = "2k";
                break;
            case R.id.tvFbl1080P:
                clearViewFbl();
                fblSel2.setVisibility(View.VISIBLE);
                fbl1080P.setTextColor(Color.BLACK);
                selFbl = "1080P";
                break;
            case R.id.tvFbl720P:
                clearViewFbl();
                fblSel3.setVisibility(View.VISIBLE);
                fbl720P.setTextColor(Color.BLACK);
                selFbl = "720P";
                break;
            case R.id.tvFbl540P:
                clearViewFbl();
                fblSel4.setVisibility(View.VISIBLE);
                fbl540P.setTextColor(Color.BLACK);
                selFbl = "540P";
                break;
            case R.id.tvFbl480P:
                clearViewFbl();
                fblSel5.setVisibility(View.VISIBLE);
                fbl480P.setTextColor(Color.BLACK);
                selFbl = "480P";
                break;

            // Bitrate cancel. Row labels such as "2000kbps" are matched against the option texts
            // once spaces are removed.
            case R.id.tvMlQxx:
                myMlDialog.dismiss();
                restoreSelection(mDataBinding.ivPlayerMl, ml250, ml2000, ml5000, ml8000);
                break;
            case R.id.tvMlQd:
                myMlDialog.dismiss();
                mDataBinding.ivPlayerMl.setText(selMl);
                break;
            case R.id.tvMl250:
                clearViewMl();
                mlSel1.setVisibility(View.VISIBLE);
                ml250.setTextColor(Color.BLACK);
                selMl = "250kbps";
                break;
            case R.id.tvMl2000:
                clearViewMl();
                mlSel2.setVisibility(View.VISIBLE);
                ml2000.setTextColor(Color.BLACK);
                selMl = "2000kbps";
                break;
            case R.id.tvMl5000:
                clearViewMl();
                mlSel3.setVisibility(View.VISIBLE);
                ml5000.setTextColor(Color.BLACK);
                selMl = "5000kbps";
                break;
            case R.id.tvMl8000:
                clearViewMl();
                mlSel4.setVisibility(View.VISIBLE);
                ml8000.setTextColor(Color.BLACK);
                selMl = "8000kbps";
                break;

            // Frame rate cancel, restored the same way from the frame rate row label.
            case R.id.tvZlQxx:
                myZlDialog.dismiss();
                restoreSelection(mDataBinding.ivPlayerZl, zl80, zl50, zl40, zl30);
                break;
            case R.id.tvZlQd:
                myZlDialog.dismiss();
                mDataBinding.ivPlayerZl.setText(selZl);
                break;
            case R.id.tvZl80:
                clearViewZl();
                zlSel1.setVisibility(View.VISIBLE);
                zl80.setTextColor(Color.BLACK);
                selZl = "80fps";
                break;
            case R.id.tvZl50:
                clearViewZl();
                zlSel2.setVisibility(View.VISIBLE);
                zl50.setTextColor(Color.BLACK);
                selZl = "50fps";
                break;
            case R.id.tvZl40:
                clearViewZl();
                zlSel3.setVisibility(View.VISIBLE);
                zl40.setTextColor(Color.BLACK);
                selZl = "40fps";
                break;
            case R.id.tvZl30:
                clearViewZl();
                zlSel4.setVisibility(View.VISIBLE);
                zl30.setTextColor(Color.BLACK);
                selZl = "30fps";
                break;

            // Conversion uses the current sel* fields, not the row labels, so options clicked but
            // not yet confirmed still take effect.
            case R.id.ivPlayerStartConv:
                if (TextUtils.isEmpty(selFormat)) {
                    ToastUtils.showShort(R.string.not_select);
                    return;
                } else {
                    startConv(getFbl(), getMl());
                }
                break;
        }
    }

    /**
     * Turns the resolution label into a scale factor between 0.4 and 1. Any label no branch
     * matches, "2k" among them, falls through to 1f, so both spellings give the same result.
     */
    private float getFbl() {
        if (selFbl.equals("2K")) {
            return 1f;
        } else if (selFbl.equals("1080P")) {
            return 0.8f;
        } else if (selFbl.equals("720P")) {
            return 0.6f;
        } else if (selFbl.equals("540P")) {
            return 0.5f;
        } else if (selFbl.equals("480P")) {
            return 0.4f;
        }
        return 1f;
    }

    /**
     * Scales the stored source bitrate by the chosen label. For example, with mOriVideoBitrate
     * 3000 and "2000kbps", rate is 0.6 and the result is 1800. An unmatched label keeps rate at
     * 1.0.
     */
    private int getMl() {
        float rate = 1.0f;
        if (selMl.equals("250kbps")) {
            rate = 0.4f;
        } else if (selMl.equals("2000kbps")) {
            rate = 0.6f;
        } else if (selMl.equals("5000kbps")) {
            rate = 0.8f;
        } else if (selMl.equals("8000kbps")) {
            rate = 1f;
        }
        // The cast truncates toward zero, so a product of 1800.9 becomes 1800.
        return (int) (mOriVideoBitrate * rate);
    }

    /**
     * Appends the path to the JSON string list stored under PLAYER_RECORD. For example, stored
     * ["a.mp4"] plus "b.mp4" becomes ["a.mp4","b.mp4"]. Duplicates are kept.
     */
    private void saveRecord(String path) {
        List<String> list = new ArrayList<>();
        list.add(path);
        String json = SPUtil.getString(mContext, "PLAYER_RECORD", "");
        // An empty stored string, a null parse or an empty list all fall through to writing a new
        // one-element list.
        if (!TextUtils.isEmpty(json)) {
            List<String> records = GsonUtils.fromJson(json, new TypeToken<List<String>>() {}.getType());
            if (records != null && records.size() > 0) {
                records.addAll(list);
                SPUtil.putString(mContext, "PLAYER_RECORD", GsonUtils.toJson(records));
                return;
            }
        }
        SPUtil.putString(mContext, "PLAYER_RECORD", GsonUtils.toJson(list));
    }

    /**
     * Shows the blocking progress dialog, then hands the conversion off with the output path and a
     * ConvCallback bound to this activity.
     */
    private void startConv(float fbl, int ml) {
        convTitle.setText(R.string.conv_title);
        convText.setText(R.string.conv_text);
        myConvDialog.show();
        // The factor is scaled to a whole number and passed as both size arguments. For example,
        // 1080P gives 0.8 and so 800, and 480P gives 400.
        int size = (int) (1000 * fbl);
        // The output path comes from the source path, and the same value goes to the result
        // listener so it knows where the file was written.
        String outPutPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // The frame rate label ("50fps") gives the output's frames per second.
        EpEditor.videoCompress(videoPath, outPutPath, size, size, ml, Integer.parseInt(selZl.replace("fps", "")),
                new EditorResultListener(3, VideoEditorHelper.editor, new ConvCallback(this), outPutPath));
    }

    /**
     * Builds the format dialog along the bottom of the screen at 90% of the screen width, raised
     * 50 pixels by attributes.y. On a 1080-pixel-wide display it is 972 pixels wide.
     */
    private void formatDialog() {
        myFormatDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_format, null);
        myFormatDialog.setContentView(inflate);
        Window window = myFormatDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        // Both dialog buttons and all five options send their clicks to onClickCallback, where
        // their view ids choose the case.
        TextView dialogQxx = inflate.findViewById(R.id.tvFormatQqx);
        TextView dialogQd = inflate.findViewById(R.id.tvFormatQd);
        formatMp4 = inflate.findViewById(R.id.tvFormatMp4);
        formatAvi = inflate.findViewById(R.id.tvFormatAvi);
        formatMkv = inflate.findViewById(R.id.tvFormatMkv);
        format3gp = inflate.findViewById(R.id.tvFormat3gp);
        formatMov = inflate.findViewById(R.id.tvFormatMov);
        formatSel1 = inflate.findViewById(R.id.ivFormatSelect1);
        formatSel2 = inflate.findViewById(R.id.ivFormatSelect2);
        formatSel3 = inflate.findViewById(R.id.ivFormatSelect3);
        formatSel4 = inflate.findViewById(R.id.ivFormatSelect4);
        formatSel5 = inflate.findViewById(R.id.ivFormatSelect5);
        dialogQxx.setOnClickListener(this);
        dialogQd.setOnClickListener(this);
        formatMkv.setOnClickListener(this);
        formatMp4.setOnClickListener(this);
        formatAvi.setOnClickListener(this);
        format3gp.setOnClickListener(this);
        formatMov.setOnClickListener(this);
    }

    /**
     * Same layout rules as the format dialog, with five resolution options and marks.
     */
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_fbl, null);
        myFblDialog.setContentView(inflate);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        TextView dialogQxx = inflate.findViewById(R.id.tvFblQxx);
        TextView dialogQd = inflate.findViewById(R.id.tvFblQd);
        fbl2K = inflate.findViewById(R.id.tvFbl2k);
        fbl1080P = inflate.findViewById(R.id.tvFbl1080P);
        fbl720P = inflate.findViewById(R.id.tvFbl720P);
        fbl540P = inflate.findViewById(R.id.tvFbl540P);
        fbl480P = inflate.findViewById(R.id.tvFbl480P);
        fblSel1 = inflate.findViewById(R.id.ivFblSelect1);
        fblSel2 = inflate.findViewById(R.id.ivFblSelect2);
        fblSel3 = inflate.findViewById(R.id.ivFblSelect3);
        fblSel4 = inflate.findViewById(R.id.ivFblSelect4);
        fblSel5 = inflate.findViewById(R.id.ivFblSelect5);
        dialogQxx.setOnClickListener(this);
        dialogQd.setOnClickListener(this);
        fbl2K.setOnClickListener(this);
        fbl1080P.setOnClickListener(this);
        fbl720P.setOnClickListener(this);
        fbl540P.setOnClickListener(this);
        fbl480P.setOnClickListener(this);
    }

    /**
     * Same layout rules, with four bitrate options and marks.
     */
    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_ml, null);
        myMlDialog.setContentView(inflate);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        TextView dialogQxx = inflate.findViewById(R.id.tvMlQxx);
        TextView dialogQd = inflate.findViewById(R.id.tvMlQd);
        ml250 = inflate.findViewById(R.id.tvMl250);
        ml2000 = inflate.findViewById(R.id.tvMl2000);
        ml5000 = inflate.findViewById(R.id.tvMl5000);
        ml8000 = inflate.findViewById(R.id.tvMl8000);
        mlSel1 = inflate.findViewById(R.id.ivMlSelect1);
        mlSel2 = inflate.findViewById(R.id.ivMlSelect2);
        mlSel3 = inflate.findViewById(R.id.ivMlSelect3);
        mlSel4 = inflate.findViewById(R.id.ivMlSelect4);
        dialogQxx.setOnClickListener(this);
        dialogQd.setOnClickListener(this);
        ml250.setOnClickListener(this);
        ml2000.setOnClickListener(this);
        ml5000.setOnClickListener(this);
        ml8000.setOnClickListener(this);
    }

    /**
     * Same layout rules, with four frame rate options and marks.
     */
    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_zl, null);
        myZlDialog.setContentView(inflate);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        TextView dialogQxx = inflate.findViewById(R.id.tvZlQxx);
        TextView dialogQd = inflate.findViewById(R.id.tvZlQd);
        zl80 = inflate.findViewById(R.id.tvZl80);
        zl50 = inflate.findViewById(R.id.tvZl50);
        zl40 = inflate.findViewById(R.id.tvZl40);
        zl30 = inflate.findViewById(R.id.tvZl30);
        zlSel1 = inflate.findViewById(R.id.ivZlSelect1);
        zlSel2 = inflate.findViewById(R.id.ivZlSelect2);
        zlSel3 = inflate.findViewById(R.id.ivZlSelect3);
        zlSel4 = inflate.findViewById(R.id.ivZlSelect4);
        dialogQxx.setOnClickListener(this);
        dialogQd.setOnClickListener(this);
        zl80.setOnClickListener(this);
        zl50.setOnClickListener(this);
        zl40.setOnClickListener(this);
        zl30.setOnClickListener(this);
    }

    /**
     * Same bottom layout. It keeps a reference to the edit box so onClickCallback can fill it when
     * the dialog opens and read it on confirm.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        TextView dialogQxx = inflate.findViewById(R.id.tvRenameQxx);
        TextView dialogQd = inflate.findViewById(R.id.tvRenameQd);
        dialogRename = inflate.findViewById(R.id.dialogRename);
        dialogQxx.setOnClickListener(this);
        dialogQd.setOnClickListener(this);
    }

    /**
     * Progress dialog shown during conversion. Its title and text views are exposed through
     * getConvTitle and getConvText.
     */
    private void convDialog() {
        myConvDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_player_conv, null);
        myConvDialog.setContentView(inflate);
        // Not cancelable, so the back key and outside touches cannot dismiss it while conversion
        // runs.
        myConvDialog.setCancelable(false);
        Window window = myConvDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width and centered, unlike the 90%-wide bottom dialogs.
        attributes.width = dm.widthPixels;
        window.setAttributes(attributes);
        convTitle = inflate.findViewById(R.id.tvConvTitle);
        convText = inflate.findViewById(R.id.tvConvText);
    }

    /**
     * Cancel takes the dialog back to the confirmed choice, the one its row shows: the option whose
     * text is that value ("250 kbps" for "250kbps") is clicked again, mark and field with it.
     */
    private void restoreSelection(TextView row, TextView... options) {
        for (TextView option : options) {
            // Spaces are removed and case is ignored, so a label like "1080P" also matches an
            // option text of "1080p".
            if (option.getText().toString().replace(" ", "").equalsIgnoreCase(row.getText().toString())) {
                // The match is sent through onClickCallback as if the option itself had been
                // clicked, so the mark, the text color and the sel* field all update through the
                // option's own case.
                onClickCallback(option);
            }
        }
    }

    /**
     * Hides every format mark and dims every option's text, leaving the calling case to highlight
     * a single one.
     */
    private void clearViewFormat() {
        formatSel1.setVisibility(View.GONE);
        formatSel2.setVisibility(View.GONE);
        formatSel3.setVisibility(View.GONE);
        formatSel4.setVisibility(View.GONE);
        formatSel5.setVisibility(View.GONE);
        // This translucent black marks unselected options. Selected ones use Color.BLACK.
        formatMkv.setTextColor(Color.parseColor("#50000000"));
        formatMp4.setTextColor(Color.parseColor("#50000000"));
        formatAvi.setTextColor(Color.parseColor("#50000000"));
        format3gp.setTextColor(Color.parseColor("#50000000"));
        formatMov.setTextColor(Color.parseColor("#50000000"));
    }

    /**
     * The same reset for the five resolution options.
     */
    private void clearViewFbl() {
        fblSel1.setVisibility(View.GONE);
        fblSel2.setVisibility(View.GONE);
        fblSel3.setVisibility(View.GONE);
        fblSel4.setVisibility(View.GONE);
        fblSel5.setVisibility(View.GONE);
        fbl2K.setTextColor(Color.parseColor("#50000000"));
        fbl1080P.setTextColor(Color.parseColor("#50000000"));
        fbl720P.setTextColor(Color.parseColor("#50000000"));
        fbl540P.setTextColor(Color.parseColor("#50000000"));
        fbl480P.setTextColor(Color.parseColor("#50000000"));
    }

    /**
     * The same reset for the four bitrate options.
     */
    private void clearViewMl() {
        mlSel1.setVisibility(View.GONE);
        mlSel2.setVisibility(View.GONE);
        mlSel3.setVisibility(View.GONE);
        mlSel4.setVisibility(View.GONE);
        ml250.setTextColor(Color.parseColor("#50000000"));
        ml2000.setTextColor(Color.parseColor("#50000000"));
        ml5000.setTextColor(Color.parseColor("#50000000"));
        ml8000.setTextColor(Color.parseColor("#50000000"));
    }

    /**
     * The same reset for the four frame rate options.
     */
    private void clearViewZl() {
        zlSel1.setVisibility(View.GONE);
        zlSel2.setVisibility(View.GONE);
        zlSel3.setVisibility(View.GONE);
        zlSel4.setVisibility(View.GONE);
        zl80.setTextColor(Color.parseColor("#50000000"));
        zl50.setTextColor(Color.parseColor("#50000000"));
        zl40.setTextColor(Color.parseColor("#50000000"));
        zl30.setTextColor(Color.parseColor("#50000000"));
    }

}
