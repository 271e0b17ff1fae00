/*
 * Replaces the system keyboard on a plate-number EditText with a bottom dialog of grid keys.
 * bindKeyBoard hooks touch and focus so either one opens the dialog through show, which builds the
 * grid from keys and rebuilds it after every press. keys offers province keys only while the field
 * is empty and letters and digits afterwards, each list followed by delete and done. One shared
 * instance keeps the current dialog, so a new open request is ignored while it is showing.
 */
package com.dorromex.shipper.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.dorromex.shipper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 车牌键盘：点输入框时在底部弹出按键，第一位是省份简称，之后是字母和数字，最多 8 位。
 */
public class InputPlateKeyBoardUtils {

    private static final String[] PROVINCES = ("京 津 沪 渝 冀 豫 云 辽 黑 湘 皖 鲁 新 苏 浙 赣 鄂 桂 甘 晋 蒙 陕 吉 闽 贵 粤 青 藏 川 宁 琼").split(" ");
    private static final String[] LETTERS = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z 0 1 2 3 4 5 6 7 8 9".split(" ");
    private static final String DELETE = "删除";
    private static final String DONE = "完成";
    private static final int MAX_LENGTH = 8;

    private static InputPlateKeyBoardUtils instance;
    /**
     * The dialog currently built by show; shared by every bound field because the class has a
     * single instance.
     */
    private Dialog dialog;

    public static InputPlateKeyBoardUtils getInstance() {
        if (instance == null) {
            instance = new InputPlateKeyBoardUtils();
        }
        return instance;
    }

    public void bindKeyBoard(final Activity activity, final EditText editText) {
        // 不弹系统键盘
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    show(activity, editText);
                }
                // Returning false lets the EditText still handle the touch itself, so it keeps
                // getting focus and cursor placement.
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    show(activity, editText);
                }
            }
        });
    }

    private void show(Activity activity, final EditText editText) {
        // A tap can fire both the touch and the focus listener; this check keeps it to one dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        CommonUtils.hideSoft(activity, editText);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.plate_key_item, keys(editText));
        GridView grid = new GridView(activity);
        // Eight columns: the province page has 33 keys (four full rows and one key), the letter
        // page 38 keys (four full rows and six keys).
        grid.setNumColumns(8);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = adapter.getItem(position);
                String text = editText.getText().toString();
                if (DONE.equals(key)) {
                    dialog.dismiss();
                    return;
                } else if (DELETE.equals(key)) {
                    // Delete on an empty field does nothing.
                    if (text.length() > 0) {
                        editText.setText(text.substring(0, text.length() - 1));
                    }
                } else if (text.length() < MAX_LENGTH) {
                    editText.setText(text + key);
                }
                // setText puts the cursor at the start, so it is moved back to the end.
                editText.setSelection(editText.getText().length());
                // Rebuilding the keys switches pages: typing the first character brings up
                // letters, and deleting back to empty brings the provinces back.
                adapter.clear();
                adapter.addAll(keys(editText));
            }
        });
        dialog = new Dialog(activity);
        dialog.setContentView(grid);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private List<String> keys(EditText editText) {
        List<String> keys = new ArrayList<>(Arrays.asList(editText.length() == 0 ? PROVINCES : LETTERS));
        keys.add(DELETE);
        keys.add(DONE);
        return keys;
    }
}
