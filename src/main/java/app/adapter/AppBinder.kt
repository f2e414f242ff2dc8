/*
 * Creates the view binding for an item binder by reflection. It walks up the subclass's supertype
 * chain to the first generic type argument that is a ViewBinding class. Then it calls that class's
 * static inflate(LayoutInflater, ViewGroup, Boolean) with parent and false.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import java.lang.reflect.ParameterizedType

abstract class AppBinder<T, VB : ViewBinding> : QuickViewBindingItemBinder<T, VB>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VB {
        val targetClass = ViewBinding::class.java
        var myselfClass: Class<*> = javaClass
        var bindingClass: Class<*>? = null
        // Walk up the class hierarchy until a generic type argument that is a ViewBinding is found
        while (bindingClass == null) {
            val genericSuperclass = myselfClass.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                val types = genericSuperclass.actualTypeArguments
                for (type in types) {
                    // A parameterized argument is reduced to its raw class. A type variable or
                    // wildcard maps to null and is skipped.
                    val candidate = when (type) {
                        is Class<*> -> type
                        is ParameterizedType -> type.rawType as? Class<*>
                        else -> null
                    }
                    if (candidate != null && targetClass.isAssignableFrom(candidate)) {
                        bindingClass = candidate
                        break
                    }
                }
            }
            // Moves one level up whether or not a match was found. If no class in the chain
            // carries a ViewBinding argument, superclass turns null past Object and this cast
            // throws.
            myselfClass = myselfClass.superclass as Class<*>
        }
        // invoke receives null as its receiver because inflate is looked up as a static method.
        // Passing false inflates the root against parent's layout params without attaching it.
        val binding = bindingClass!!.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, layoutInflater, parent, false) as VB
        return binding
    }
}
