/*
 * Fills ClassSectionsActivity's app bar, recycler view and error text fields from its view tree.
 * unbind nulls them again so the activity no longer holds those views.
 */
package com.talrera.app.views.student;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ClassSectionsActivity_ViewBinding implements Unbinder {
  private ClassSectionsActivity target;

  public ClassSectionsActivity_ViewBinding(ClassSectionsActivity target) {
    // Searches the window's decor view, which holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ClassSectionsActivity_ViewBinding(ClassSectionsActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes this throw with the quoted field name in
    // the message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'mErrorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassSectionsActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.mErrorMessage = null;
  }
}
