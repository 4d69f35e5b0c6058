package com.branomex.fanqiedl

import android.app.Application
import com.branomex.fanqiedl.data.AppContainer

class FanqieApp : Application() {
    val container: AppContainer by lazy { AppContainer(this) }
}
