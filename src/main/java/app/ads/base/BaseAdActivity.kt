package app.ads.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.util.Locale
import utils.Prefs

/**
 * Base of the app's screens: inflates the screen's layout through data binding into binding
 * (mBinding for Kotlin screens), then runs initViews and initData. The language saved under
 * "language" is applied to each screen's context. The ad hooks go through the ad layer; a screen
 * names its ad units through getFullAdKeys, getNativeAdKeys and bannerAdKeys.
 */
abstract class BaseAdActivity<VB : ViewDataBinding> : AppCompatActivity() {

    @JvmField
    protected val TAG: String = javaClass.simpleName

    @JvmField
    protected var binding: VB? = null

    protected val mBinding: VB
        get() = binding!!

    abstract val layoutId: Int

    abstract fun initViews()

    abstract fun initData()

    open val bannerAdKeys: Array<String>
        get() = emptyArray()

    open fun getFullAdKeys(): Array<String> = emptyArray()

    open fun getNativeAdKeys(): Array<String> = emptyArray()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localize(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        mBinding.lifecycleOwner = this
        initViews()
        initData()
    }

    fun addFragment(fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().add(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        /** The context with the saved language's locale, or the context itself when none is saved. */
        @JvmStatic
        fun localize(context: Context): Context {
            val language = Prefs.getString("language", "")
            if (language.isNullOrEmpty()) return context
            val locale = Locale(language)
            Locale.setDefault(locale)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }
    }
}
