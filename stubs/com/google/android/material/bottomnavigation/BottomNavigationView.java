package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/** Stand-in for the material library's BottomNavigationView: a button for each item of its app:menu. */
public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private b_2 listener;

    public interface b_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0));
        menu = popup.getMenu();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            Button button = new Button(context);
            button.setText(item.getTitle());
            button.setOnClickListener(view -> setSelectedItemId(item.getItemId()));
            // Each item shows as a text button with no icon, unlike the material view.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(menu.getItem(0));
    }

    public void setOnNavigationItemSelectedListener(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, though the material view tints its item icons with this list.
     */
    public void setItemIconTintList(ColorStateList tint) {
    }

    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (listener == null || listener.onNavigationItemSelected(item)) {
            select(item);
        }
    }

    private void select(MenuItem item) {
        for (int index = 0; index < menu.size(); index++) {
            boolean selected = menu.getItem(index) == item;
            getChildAt(index).setSelected(selected);
            getChildAt(index).setBackgroundColor(selected ? 0xFF90CAF9 : 0xFFE0E0E0);
        }
    }
}
