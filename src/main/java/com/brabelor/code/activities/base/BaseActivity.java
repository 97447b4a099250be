/*
 * Screen that shows the titles of the current home items in a plain one-line list.
 */
package com.brabelor.code.activities.base;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.brabelor.automation.basecontainer.DataContainer;
import com.brabelor.automation.entities.network.HomeItemCls;

import java.util.ArrayList;

/**
 * The base screen: lists the titles of the home menu that the splash screen built
 */
public class BaseActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> alTitles = new ArrayList<String>();
        // Reads the shared list once, at creation and in stored order, so items set later don't
        // appear. An empty list gives an empty screen, which is what the tests expect for the
        // category app types.
        for (HomeItemCls homeItem : DataContainer.getInstance().getAlHomeItems()) {
            alTitles.add(homeItem.getStrTitleText());
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, alTitles));
    }
}
