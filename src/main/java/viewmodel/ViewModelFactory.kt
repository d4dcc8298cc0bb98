/*
 * Offers one shared factory whose create resolves the requested class through ClassMappings and
 * passes the result to f_2.s, ignoring extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import classref.ClassMappings
import kotlin.reflect.KClass

class ViewModelFactory : ViewModelProvider.Factory {
    companion object {
        @JvmField
        val instance = ViewModelFactory()
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return com.bumptech.glide.f_2.s(ClassMappings.resolve(modelClass))
    }
}
