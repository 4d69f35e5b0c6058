package com.branomex.fanqiedl

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.branomex.fanqiedl.data.BackgroundScale
import com.branomex.fanqiedl.ui.SplashScreen
import com.branomex.fanqiedl.ui.theme.FanqieTheme
import com.branomex.fanqiedl.ui.theme.bgBlack
import com.branomex.fanqiedl.ui.theme.scrim
import com.branomex.fanqiedl.viewmodel.MainViewModel

internal class MainActivityOnCreateContent(
  private val app: FanqieApp,
  private val activity: MainActivity,
) {
  @Composable
  fun Content() {
    FanqieTheme {
      val vm: MainViewModel = viewModel<MainViewModel>(factory = MainViewModel.Factory(app.container))
      val ui by vm.ui.collectAsState()
      val snackbarHostState = androidx.compose.runtime.remember { SnackbarHostState() }
      val backPressConsumed = androidx.compose.runtime.remember { mutableStateOf<Boolean>(false) }
      val showSplash = androidx.compose.runtime.remember { mutableStateOf<Boolean>(true) }
      val context = LocalContext.current
      // Remote and content URIs are passed through; plain paths are loaded only when they point at an existing file
      val backgroundRequest = androidx.compose.runtime.remember(ui.backgroundDisplayUrl) {
        val data: Any? = ui.backgroundDisplayUrl.takeIf { it.isNotBlank() }?.let { path ->
          if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file://") || path.startsWith("content://")) {
            path
          } else {
            val f = java.io.File(path)
            // A plain path that is missing or is a directory gives null, so no image request is
            // built and only the black background shows.
            if (f.isFile) android.net.Uri.fromFile(f) else null
          }
        }
        data?.let {
          coil.request.ImageRequest.Builder(context)
              .data(data)
              .diskCachePolicy(coil.request.CachePolicy.DISABLED)
              .crossfade(false)
              .build()
        }
      }
      // Keyed on the message, so each new text shows once; the snackbar is cleared only after
      // showSnackbar returns, which happens when it is dismissed or times out.
      LaunchedEffect(ui.snackbar) {
        val message = ui.snackbar ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        vm.dismissSnackbar()
      }
      // Back presses are not intercepted while the splash is visible, so they fall through to the
      // default back handling.
      BackHandler(!showSplash.value) {
        vm.onBackPressed(activity, ui, backPressConsumed)
      }
      Box(modifier = Modifier
          .fillMaxSize()
          .background(bgBlack)) {
        if (backgroundRequest != null) {
          // FIT shows the image scaled to fit only once loading succeeds; while loading or after
          // an error it falls back to Crop with no blur.
          if (ui.backgroundScale == BackgroundScale.FIT) {
            SubcomposeAsyncImage(
              model = backgroundRequest,
              contentDescription = null,
              modifier = Modifier.fillMaxSize(),
              success = { SubcomposeAsyncImageContent(contentScale = ContentScale.Fit) },
              contentScale = ContentScale.Crop,
            )
          } else {
            SubcomposeAsyncImage(
              model = backgroundRequest,
              contentDescription = null,
              modifier = Modifier
                  .fillMaxSize()
                  .blur(ui.backgroundCropBlur.dp),
              alignment = Alignment.Center,
              contentScale = ContentScale.Crop,
            )
          }
        }
        // The scrim sits above the background image and below the Scaffold, so screen content
        // stays readable over any picture.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(scrim))
        Scaffold(
          modifier = Modifier.fillMaxSize(),
          snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
          },
          containerColor = Color.Transparent,
          contentWindowInsets = WindowInsets(0, 0, 0, 0),
          content = { innerPadding ->
            MainScreen(
              ui = ui,
              vm = vm,
              activity = activity,
              backPressConsumed = backPressConsumed,
              modifier = Modifier.padding(innerPadding),
            )
          },
        )
        // Drawn last, so the splash covers everything beneath until dismissed.
        if (showSplash.value) {
          // The lambda is remembered so SplashScreen gets the same onDismiss instance on every
          // recomposition instead of a new closure each time.
          val dismissSplash: () -> Unit = androidx.compose.runtime.remember { { showSplash.value = false } }
          SplashScreen(onDismiss = dismissSplash)
        }
      }
    }
  }

}
