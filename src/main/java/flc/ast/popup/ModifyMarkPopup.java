/*
 * Bottom popup for editing the custom watermark. The user can toggle the weather, time and address
 * parts, change weather and address through attached option menus, and pick a style mode. onCreate
 * loads the saved SelfDefinedBean into fields and views, and the switches flip those fields. OK
 * writes the fields back under the same "selfDefinedBean" key that SelfDefinedBeanManager reads,
 * closes the popup and, when a listener is set, re-renders the camera fragment's current mark.
 * showInputPopup opens an InputPopup whose result handler points back to this popup.
 */
package flc.ast.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import callbacks.MarkItemListener;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.R;
import flc.ast.bean.SelfDefinedBean;
import flc.ast.databinding.FragmentCameraBinding;
import flc.ast.databinding.PopupModifyMarkStyleBinding;
import flc.ast.fragment.CameraFragment;
import flc.ast.manager.SelfDefinedBeanManager;

import inputs.InputResultHandler;

import listeners.AddressOptionSelectListener;
import listeners.MarkOptionSelectListener;
import listeners.ModifyMarkListener;

import mark.MarkRenderer;
import mark.MarkRepository;

import model.WaterMark;

public class ModifyMarkPopup extends BottomPopupView implements View.OnClickListener {

    public ModifyMarkListener listener;

    public static final int DEFAULT_MODE = 0;

    /**
     * Set in onCreate and used by onClick; clicks can only arrive after onCreate has set it,
     * because the listeners are attached there.
     */
    public PopupModifyMarkStyleBinding binding;

    // 条目是否开启
    public boolean showWeather;
    public boolean showTime;
    public boolean showAddress;

    // 展示文本
    public String weatherText;
    public String timeText, weekText, dateText;
    public String addressText;

    public String cachedText;

    public String cachedAddress;

    public void setListener(ModifyMarkListener listener) {
        this.listener = listener;
    }

    public ModifyMarkPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_modify_mark_style;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        SelfDefinedBean selfDefinedBean = SelfDefinedBeanManager.getInstance().getSelfDefinedBean();
        // When nothing has been saved yet, the method returns here: the views keep their layout
        // defaults and no click listeners are attached.
        if (selfDefinedBean == null) {
            return;
        }
        showWeather = selfDefinedBean.isShowWeather();
        showTime = selfDefinedBean.isShowTime();
        showAddress = selfDefinedBean.isShowAddress();
        // A null or empty stored value becomes "", so the date line below never shows the text
        // "null".
        weatherText = TextUtils.isEmpty(selfDefinedBean.getWeather()) ? "" : selfDefinedBean.getWeather();
        timeText = TextUtils.isEmpty(selfDefinedBean.getTime()) ? "" : selfDefinedBean.getTime();
        weekText = TextUtils.isEmpty(selfDefinedBean.getWeek()) ? "" : selfDefinedBean.getWeek();
        dateText = TextUtils.isEmpty(selfDefinedBean.getDate()) ? "" : selfDefinedBean.getDate();
        addressText = TextUtils.isEmpty(selfDefinedBean.getAddress()) ? "" : selfDefinedBean.getAddress();

        binding.tvWeather.setText(weatherText);
        // Date and week share one view, separated by a space. The time value is loaded but not
        // shown here; it is saved back on OK.
        binding.tvDate.setText(dateText + " " + weekText);
        binding.tvAddress.setText(addressText);

        // 初始化点击状态
        binding.ivWeaSwi.setSelected(showWeather);
        binding.ivTimeSwi.setSelected(showTime);
        binding.ivAddSwi.setSelected(showAddress);

        binding.ivWeaSwi.setOnClickListener(this);
        binding.ivTimeSwi.setOnClickListener(this);
        binding.ivAddSwi.setOnClickListener(this);
        binding.llAddEdit.setOnClickListener(this);
        binding.llWeaEdit.setOnClickListener(this);
        binding.llStyleMode.setOnClickListener(this);
        binding.ivOk.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Each switch flips its flag and mirrors it in the view's selected state. Nothing is
        // persisted until OK is tapped.
        if (id == R.id.iv_wea_swi) {
            showWeather = !showWeather;
            binding.ivWeaSwi.setSelected(showWeather);
        } else if (id == R.id.iv_time_swi) {
            showTime = !showTime;
            binding.ivTimeSwi.setSelected(showTime);
        } else if (id == R.id.iv_add_swi) {
            showAddress = !showAddress;
            binding.ivAddSwi.setSelected(showAddress);
        } else if (id == R.id.ll_wea_edit) {
            new XPopup.Builder(getContext())
                    .atView(binding.llWeaEdit)
                    .asAttachList(getContext().getResources().getStringArray(R.array.wea_tem_array), null,
                            new MarkOptionSelectListener(this, 0)).show();
        }  else if (id == R.id.ll_add_edit) {
            new XPopup.Builder(getContext())
                    .atView(binding.llAddEdit)
                    .asAttachList(getContext().getResources().getStringArray(R.array.add_edit_array), null,
                            new AddressOptionSelectListener(this)).show();
        } else if (id == R.id.ll_style_mode) {
            new XPopup.Builder(getContext())
                    .atView(binding.llStyleMode)
                    .asAttachList(getContext().getResources().getStringArray(R.array.style_mode_array), null,
                            new MarkOptionSelectListener(this, 1)).show();
        } else if (id == R.id.iv_ok) {
            // Builds a new bean from the current fields, so all toggles and edits made in this
            // popup are saved together and replace the stored bean.
            SelfDefinedBean selfDefinedBean = new SelfDefinedBean();
            selfDefinedBean.setShowWeather(showWeather);
            selfDefinedBean.setShowTime(showTime);
            selfDefinedBean.setShowAddress(showAddress);
            selfDefinedBean.setWeather(weatherText);
            selfDefinedBean.setTime(timeText);
            selfDefinedBean.setDate(dateText);
            selfDefinedBean.setWeek(weekText);
            selfDefinedBean.setAddress(addressText);
            SPUtils.getInstance("").put("selfDefinedBean", GsonUtils.toJson(selfDefinedBean));
            dismiss();
            // With no listener, OK only saves and closes, and nothing is re-rendered.
            if (listener != null) {
                // The listener must be a MarkItemListener whose target is a CameraFragment; any
                // other type fails one of the two casts.
                CameraFragment cameraFragment = (CameraFragment) ((MarkItemListener) listener).target;
                CameraFragment.updateMarkSelectStatus(cameraFragment);
                // Falls back to the first repository mark when the camera has none selected, so
                // the render below has a type and style to use.
                if (CameraFragment.getCurrentMark(cameraFragment) == null) {
                    CameraFragment.setCurrentMark(cameraFragment, (WaterMark) MarkRepository.getMarks().get(0));
                }
                // 从本地获取，如果有（重新渲染）
                SelfDefinedBean selfDefinedBean1 = SelfDefinedBeanManager.getInstance().getSelfDefinedBean();
                if (selfDefinedBean1 != null) {
                    // Renders with the weather and address from the bean that was just saved, so
                    // edits made in this popup show up on the camera mark.
                    MarkRenderer.render(cameraFragment.mContext,
                            CameraFragment.getCurrentMark(cameraFragment).type, CameraFragment.getCurrentMark(cameraFragment).style,
                            ((FragmentCameraBinding)cameraFragment.mDataBinding).markContainer,
                            selfDefinedBean1.getWeather(), selfDefinedBean1.getAddress());
                } else { // 没有 (保存并渲染)
                    // The fragment's own weather and address are saved with every part switched
                    // on, and the mark is rendered from those same fragment values.
                    SelfDefinedBeanManager.saveWeatherAndAddress(CameraFragment
                            .getWeather(cameraFragment), CameraFragment.getAddress(cameraFragment));
                    MarkRenderer.render(cameraFragment.mContext,
                            CameraFragment.getCurrentMark(cameraFragment).type, CameraFragment.getCurrentMark(cameraFragment).style,
                            ((FragmentCameraBinding)cameraFragment.mDataBinding).markContainer,
                            CameraFragment.getWeather(cameraFragment), CameraFragment.getAddress(cameraFragment));

                }
            }
        }
    }

    /**
     * Opens an InputPopup for weather (isWeather true) or for general input. The handler keeps
     * this popup and the flag so the result can be routed back here. isWeatherInput is set before
     * show so that InputPopup.onCreate picks the matching title.
     */
    public static void showInputPopup(ModifyMarkPopup popup, boolean isWeather) {
        InputPopup inputPopup = new InputPopup(popup.getContext());
        inputPopup.isWeatherInput = isWeather;
        InputResultHandler handler = new InputResultHandler(0);
        handler.owner = popup;
        handler.isWeather = isWeather;
        inputPopup.setListener(handler);
        new XPopup.Builder(popup.getContext())
                .hasNavigationBar(false)
                .dismissOnTouchOutside(true)
                .asCustom(inputPopup).show();
    }
}
