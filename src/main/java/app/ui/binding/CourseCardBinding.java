/*
 * Holds direct references to the root and eight child views of the item_course_card layout, so
 * callers avoid repeated lookups. inflate creates the layout and passes it to bind. bind looks up
 * each view by id in a fixed order and throws an exception naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class CourseCardBinding implements ViewBinding {
   
   /**
    * Kept private and exposed only through getRoot. bind casts the given view to FrameLayout, so a
    * root of any other type throws ClassCastException.
    */
   @NonNull
   private final FrameLayout rootView;
   
   @NonNull
   public final ImageView courseCover;
   
   @NonNull
   public final ImageView gemIcon;
   
   @NonNull
   public final ImageView goIcon;
   
   @NonNull
   public final ImageView progressIcon;
   
   @NonNull
   public final TextView courseDescription;
   
   @NonNull
   public final TextView courseTitle;
   
   @NonNull
   public final TextView gemCount;
   
   @NonNull
   public final TextView progressText;
   
   private CourseCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView courseCover,
       @NonNull ImageView gemIcon, @NonNull ImageView goIcon, @NonNull ImageView progressIcon,
       @NonNull TextView courseDescription, @NonNull TextView courseTitle,
       @NonNull TextView gemCount, @NonNull TextView progressText) {
     this.rootView = rootView;
     this.courseCover = courseCover;
     this.gemIcon = gemIcon;
     this.goIcon = goIcon;
     this.progressIcon = progressIcon;
     this.courseDescription = courseDescription;
     this.courseTitle = courseTitle;
     this.gemCount = gemCount;
     this.progressText = progressText;
   }
   
   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }
   
   /**
    * With no parent, nothing is attached and the inflated root gets no layout params generated
    * from a parent.
    */
   @NonNull
   public static CourseCardBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }
   
   @NonNull
   public static CourseCardBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Always inflates with attachToRoot false, even when attaching. A non-null parent still
     // supplies layout params, and the view is added by hand below.
     View root = inflater.inflate(R.layout.item_course_card, parent, false);
     // If attachToParent is true but parent is null, addView throws NullPointerException.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }
   
   @NonNull
   public static CourseCardBinding bind(@NonNull View rootView) {
     // On a missing view, id holds the id that was looked up last.
     int id;
     // Each failed lookup breaks out of this labeled block to the error path. Falling through to
     // the return means all eight views were found.
     missingId: {
       id = R.id.iv_course_cover;
       ImageView courseCover = rootView.findViewById(id);
       if (courseCover == null) {
         break missingId;
       }
   
       id = R.id.iv_gem;
       ImageView gemIcon = rootView.findViewById(id);
       if (gemIcon == null) {
         break missingId;
       }
   
       id = R.id.iv_go;
       ImageView goIcon = rootView.findViewById(id);
       if (goIcon == null) {
         break missingId;
       }
   
       id = R.id.iv_progress;
       ImageView progressIcon = rootView.findViewById(id);
       if (progressIcon == null) {
         break missingId;
       }
   
       id = R.id.tv_course_description;
       TextView courseDescription = rootView.findViewById(id);
       if (courseDescription == null) {
         break missingId;
       }
   
       id = R.id.tv_course_title;
       TextView courseTitle = rootView.findViewById(id);
       if (courseTitle == null) {
         break missingId;
       }
   
       id = R.id.tv_gem_count;
       TextView gemCount = rootView.findViewById(id);
       if (gemCount == null) {
         break missingId;
       }
   
       id = R.id.tv_progress;
       TextView progressText = rootView.findViewById(id);
       if (progressText == null) {
         break missingId;
       }
   
       return new CourseCardBinding((FrameLayout) rootView, courseCover, gemIcon, goIcon,
           progressIcon, courseDescription, courseTitle, gemCount, progressText);
     }
     // getResourceName turns the numeric id into its full package:type/entry name, so the message
     // identifies the layout id that is missing.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
