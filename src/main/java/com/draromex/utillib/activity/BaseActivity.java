package com.draromex.utillib.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.function.Action;
import io.reactivex.disposables.CompositeDisposable;
import permission.PermissionItem;

/**
 * Base of every screen: status bar and toolbar set-up, toasts, a loading view, permission requests
 * and the subscriptions that end with the screen.
 */
public class BaseActivity extends AppCompatActivity {

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ProgressDialog loadingDialog;

    private List<PermissionItem> requestedPermissions;
    private Action permissionAction;

    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    /**
     * Draws the screen behind a transparent status bar; adjustToolbar then keeps the toolbar below it.
     */
    protected void initStatusBar(boolean light) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setLightStatusBar(light);
    }

    /**
     * Light status bar: dark icons on a light background.
     */
    protected void setLightStatusBar(boolean light) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void adjustToolbar(Toolbar toolbar) {
        if ((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
            return;
        }
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + height, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    /**
     * The layouts carry their own title view (tv_top), so the bar shows no title of its own.
     */
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("加载中…");
        }
        loadingDialog.show();
    }

    public void updateLoading(String message) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs action at once when every permission is granted, else asks for the missing ones and
     * runs it once they all are. A refusal shows why the first refused permission is needed.
     */
    public void checkPermissions(List<PermissionItem> items, Action action) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(this, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.permission);
            }
        }
        if (missing.isEmpty()) {
            run(action);
            return;
        }
        requestedPermissions = items;
        permissionAction = action;
        permissionLauncher.launch(missing.toArray(new String[0]));
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        for (PermissionItem item : requestedPermissions) {
            if (Boolean.FALSE.equals(result.get(item.permission))) {
                showToast(item.description);
                return;
            }
        }
        run(permissionAction);
    }

    private static void run(Action action) {
        try {
            action.run();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
