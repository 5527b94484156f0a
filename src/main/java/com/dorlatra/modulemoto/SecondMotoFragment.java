/*
 * Inflates the FragmentSecondMotoBinding layout and uses MotoViewModel as its view model type. It
 * sets up no views, events or observers, so the screen shows only what the layout itself declares.
 */
package com.dorlatra.modulemoto;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.dorlatra.commonlib.ui.base.BaseFragment;
import com.dorlatra.modulemoto.databinding.FragmentSecondMotoBinding;

public class SecondMotoFragment extends BaseFragment<FragmentSecondMotoBinding, MotoViewModel> {
     @Override
     protected FragmentSecondMotoBinding initViewBinding(LayoutInflater inflater) {
          return FragmentSecondMotoBinding.inflate(inflater);
     }

     @Override
     protected void addDataObserver(MotoViewModel viewModel) {

     }

     @Override
     protected void initView(Bundle savedInstanceState) {

     }

     /**
      * Returns false for every key, so this fragment never claims a key event.
      */
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
          return false;
     }
}
