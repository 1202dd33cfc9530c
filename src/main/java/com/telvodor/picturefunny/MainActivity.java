/*
 * Hosts HomeFrMint in the activity's content view. The fragment is added only on first creation,
 * because after recreation the fragment manager restores it by itself.
 */
package com.telvodor.picturefunny;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telvodor.picturefunny.fragment.HomeFrMint;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFrMint()).commit();
        }
    }
}
