/*
 * Passes each checked radio id, with its QualitySubmenuView, to the static QualitySubmenuView.g,
 * which does all the work.
 */
package app.ui.bindings;

import android.widget.RadioGroup;

import com.jwplayer.ui.views.QualitySubmenuView;

public final class QualitySelectListener implements RadioGroup.OnCheckedChangeListener {
   public final QualitySubmenuView submenu;

   public QualitySelectListener(QualitySubmenuView submenu) {
      this.submenu = submenu;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      QualitySubmenuView.g(this.submenu, checkedId);
   }
}
