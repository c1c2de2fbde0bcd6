/*
 * No-argument function that returns a value chosen by its selector. Cases 0–10 return objects from
 * the provideInstance methods of logbook, profile, notification and task screens. Cases 11–15
 * return empty results from download and overlay helpers, and 16 returns a Retrofit client. Cases
 * 17 and up return library values or build a serial descriptor. The selector comes from the int
 * constructor, or is fixed at 20 by the constructor that takes a y0_2, and each invoke runs the
 * chosen branch again.
 */
package com.rensabex.fragments.logbook;

import com.rensabex.fragments.mydetails.MyDetailsFragment;
import com.rensabex.fragments.mydetails.MyProfileFragment;
import com.rensabex.fragments.notification.NotificationFragment;
import com.rensabex.fragments.task.MyTask.AddNewTaskActivity;
import com.rensabex.fragments.task.MyTask.EditTaskListViewActivity;
import com.rensabex.fragments.task.MyTask.MyOtherForTaskListViewFragment;
import com.rensabex.fragments.task.MyTask.MyTaskListViewFragment;
import com.rensabex.utils.Constant$addPackageddownloadFile$2;
import com.rensabex.utils.Constant$downloadFile$1;
import com.rensabex.utils.Constant$getAddOverlapyImage$1;
import com.rensabex.utils.Constant$getOverlapyImage$1;
import com.rensabex.utils.Constant$singleAddresdownloadFile$5;
import com.rensabex.webservice.RetrofitClient;

import org.kodein.di.bindings.WeakContextScope;

import w7.a_2;

import x8.j0_2;
import x8.y0_2;

import y8.u_2;
import y8.x_2;

public final class DependencyProvider implements a_2 {
    public final int selector;

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AddLogBookActivity.provideInstance();
            case 1:
                return EditLogBookActivity.provideInstance();
            case 2:
                return LogBookFragment.provideInstance();
            case 3:
                return MyDetailsFragment.provideInstance();
            case 4:
                return MyProfileFragment.provideInstance();
            case 5:
                return MyProfileFragment.provideSecondInstance();
            case 6:
                return NotificationFragment.provideInstance();
            case 7:
                return AddNewTaskActivity.provideInstance();
            case 8:
                return EditTaskListViewActivity.provideInstance();
            case 9:
                return MyOtherForTaskListViewFragment.provideInstance();
            case 10:
                return MyTaskListViewFragment.provideInstance();
            case 11:
                return Constant$addPackageddownloadFile$2.emptyResult();
            case 12:
                return Constant$downloadFile$1.emptyResult();
            case 13:
                return Constant$getAddOverlapyImage$1.emptyResult();
            case 14:
                return Constant$getOverlapyImage$1.emptyResult();
            case 15:
                return Constant$singleAddresdownloadFile$5.emptyResult();
            case 16:
                return RetrofitClient.createRetrofit();
            case 17:
                // Recomputed on every invoke as the call's result for a fixed argument plus 65536.
                // The int sum is autoboxed into the returned Object.
                return a8.d_2.a.a(2147418112) + 65536;
            case 18:
                return WeakContextScope.a();
            case 19:
                // Creates a new x8.d_2 on each call, unlike cases 21–24 and the default, which
                // hand back static fields.
                return new x8.d_2(j0_2.a, 0);
            case 20:
                {
                    // Builds the serial descriptor for "kotlin.Unit"
                    v8.k_2 kind = v8.k_2.k;
                    v8.g_2[] typeParameters = new v8.g_2[0];
                    // Both guards throw IllegalArgumentException before any builder exists. With
                    // the fixed "kotlin.Unit" literal and kind k_2.k, whether they throw depends
                    // only on what t0 and the equals check report.
                    if (f8.n_2.t0("kotlin.Unit")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    if (kind.equals(v8.k_2.h)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                    // builder.b's size is read right after construction, with no elements added in
                    // between, and is passed as the element count next to the builder itself. The
                    // empty type-parameter array goes through j7.i.a0.
                    v8.a_2 builder = new v8.a_2("kotlin.Unit");
                    return new v8.h_2("kotlin.Unit", kind, builder.b.size(), j7.i.a0(typeParameters), builder);
                }
            case 21:
                // Cases 21–24 and the default return static b fields of y8 classes, so every call
                // yields the same instance. Any selector above 24, or a negative one, reaches
                // y8.f_2.b.
                return x_2.b;
            case 22:
                return y8.q_2.b;
            case 23:
                return y8.n_2.b;
            case 24:
                return u_2.b;
            default:
                return y8.f_2.b;
        }
    }

    public DependencyProvider(int i) {
        this.selector = i;
    }

    /**
     * Sets selector 20, so every invoke builds a fresh kotlin.Unit descriptor.
     */
    public DependencyProvider(y0_2 serializer) {
        this.selector = 20;
    }
}
