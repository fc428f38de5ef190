/*
 * Base class for data-bound screens: the subclass returns its layout id from the no-argument
 * onCreate(), and onCreate(Bundle) binds it and keeps the binding in mDataBinding. View clicks go
 * to onClickCallback; item clicks and item child clicks both go to onItemClickCallback, which
 * subclasses override as needed. It also keeps at most one progress dialog open.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of every screen: binds the layout that onCreate() names, then runs initView and initData.
 * Clicks, item clicks and item child clicks all arrive in the two callbacks.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    public T mDataBinding;
    public Context mContext;
    private ProgressDialog dialog;

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        // Called only after the binding exists, so initView may use mDataBinding; initData always
        // runs after it.
        initView();
        initData();
    }

    public void onClickCallback(View v) {
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks share the item callback, so a subclass can tell them apart only by the view
        // it is passed.
        onItemClickCallback(adapter, view, position);
    }

    public void showDialog(String msg) {
        // Any dialog already showing is closed first, so at most one is open and the field always
        // refers to it.
        dismissDialog();
        dialog = ProgressDialog.show(this, null, msg);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a second dismissDialog call do nothing.
            dialog = null;
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
