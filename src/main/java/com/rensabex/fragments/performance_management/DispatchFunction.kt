/*
 * Routes one-argument callbacks through a single class. Each instance holds a target and an
 * integer kind, and invoke casts the target and the argument to the types that kind expects before
 * calling the matching helper. Kinds 0–17 forward to screen, dialog, query and
 * dependency-injection binding helpers, and 18 inserts a stored entity. Kind 19 and the default
 * branch add elements to a descriptor builder, while 20 and 21 format one indexed entry as text.
 * If the target or argument has the wrong type for the chosen kind, the cast throws
 * ClassCastException.
 */
package com.rensabex.fragments.performance_management

import android.app.Application
import androidx.room.EntityInsertAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.rensabex.fragments.logbook.DependencyProvider
import com.rensabex.roomdb.dao.TrainingRequirementsDao_Impl
import d.w_2
import f9.h_2
import org.kodein.di.DI
import org.kodein.di.DIContainer
import org.kodein.di.android.x.ModuleKt
import org.kodein.di.bindings.ArgSetBinding
import org.kodein.di.bindings.EagerSingleton
import org.kodein.di.bindings.InstanceBinding
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.SetBinding
import org.kodein.di.bindings.Singleton
import t2.q_2
import t2.s_2
import v8.i
import x8.d1_2
import x8.q1_2
import x8.r1_2

// One function object serving several callbacks; [kind] selects which one runs on [target].
class DispatchFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Only the secondary constructor sets this. Instances built with the primary constructor keep
     * it null.
     */
    private var entity: Any? = null

    /**
     * Always selects kind 18 with the dao as target. The entity argument is kept for the insert.
     */
    constructor(dao: s_2, entity: q_2) : this(dao, 18) {
        this.entity = entity
    }

    override operator fun invoke(arg: Any?): Any? {
        val t = this.target
        return when (this.kind) {
            0 -> MyAgreementCheckInActivity.onBackPressedCallback(t as MyAgreementCheckInActivity, arg as w_2)
            1 -> MyAgreementRatingActivity.onBackPressedCallback(t as MyAgreementRatingActivity, arg as w_2)
            2 -> com.rensabex.imagepicker.ImagePickerFragment.onRemoveConfirmed(t as com.rensabex.imagepicker.ImagePickerFragment, arg as MaterialDialog)
            3 -> com.rensabex.imagepicker.ImagePickerTaskFragment.closeFromDialog(t as com.rensabex.imagepicker.ImagePickerTaskFragment, arg as MaterialDialog)
            4 -> com.rensabex.roomdb.dao.TrainingLevelsMastersDao_Impl.queryTrainingLevelById(t as Int?, arg as z1.a_2)
            5 -> com.rensabex.roomdb.dao.TrainingRequirementsDao_Impl.queryTrainingRequirements(t as TrainingRequirementsDao_Impl, arg as z1.a_2)
            6 -> (t as DependencyProvider)()
            7 -> (t as f8.k_2).b(arg as Int?)
            8 -> {
                e9.g_2.a
                (t as h_2).J = true
                Unit
            }
            // Compares by reference. It returns "(this Collection)" when arg is the target object
            // itself and arg.toString() otherwise, so a null arg gives "null".
            9 -> if (arg === (t as j7.a_2)) {
            "(this Collection)"
        } else {
            arg.toString()
        }
            10 -> DI.Companion.a(t as List<*>, arg as DI.MainBuilder)
            11 -> ModuleKt.c(t as Application, arg as org.kodein.di.DI.Builder)
            12 -> ArgSetBinding.b(t as ArgSetBinding, arg as DIContainer.Builder)
            13 -> EagerSingleton.a(t as EagerSingleton, arg as DIContainer.Builder)
            14 -> InstanceBinding.a(t as InstanceBinding, arg as Unit)
            15 -> Multiton.a(t as Multiton, arg as DIContainer.Builder)
            16 -> SetBinding.c(t as SetBinding, arg as DIContainer.Builder)
            17 -> Singleton.b(t as Singleton, arg as DIContainer.Builder)
            // Inserts the kept entity over the connection arg through the dao's insert adapter.
            18 -> {
                ((t as s_2).b as EntityInsertAdapter<Any?>).insert(arg as z1.a_2, this.entity)
                Unit
            }
            // Adds a "type" element and a "value" element. The value's serial name wraps the
            // result of c() in "kotlinx.serialization.Polymorphic<...>" and is built with an empty
            // type-parameter array.
            19 -> {
                val serializer = t as t8.e_2
                val builder = arg as v8.a_2
                v8.a_2.a(builder, "type", q1_2.b)
                val serialName = "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.e_2).c() + ">"
                val typeParameters = arrayOf<v8.g_2>()
                v8.a_2.a(builder, "value", o9.h_2.k(serialName, i.h, typeParameters))
                Unit
            }
            // For index arg, joins the entry of e and the result of a() on the matching entry of
            // f, with ": " between them. An index outside either array throws.
            20 -> "${(t as v8.h_2).e[arg as Int]}: ${(t).f[arg].a()}"
            21 -> "${(t as d1_2).e[arg as Int]}: ${(t).i(arg).a()}"
            else -> {
                // Any kind not matched above lands here, including negative values and values
                // above 21. It expects an r1_2 target and adds elements named "first", "second"
                // and "third", in that order, from the descriptors of its a, b and c members.
                val serializer = t as r1_2
                val builder = arg as v8.a_2
                v8.a_2.a(builder, "first", serializer.a.descriptor)
                v8.a_2.a(builder, "second", serializer.b.descriptor)
                v8.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }
        }
    }
}
