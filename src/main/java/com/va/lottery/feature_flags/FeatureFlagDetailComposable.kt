package com.va.lottery.feature_flags

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTypography
import com.va.lottery.feature.loyalty.LoadingIndicator
import com.va.lottery.feature.loyalty.SimpleBackButtonTopAppBar
import java.time.OffsetDateTime

/**
 * One flag of the debug menu: its stored remote value, the local override and a pending one; the
 * override is set (a switch for a Boolean flag, else a text dialog read as the flag's type) or
 * cleared, through the same view model as the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeatureFlagDetailComposable(
    featureFlag: FeatureFlag,
    navigateBack: () -> Unit,
    model: FeatureFlagDebugMenuViewModel = hiltViewModel(),
) {
    LaunchedEffect(featureFlag) { model.updateFeatureFlagDetailState(featureFlag) }
    val state by model.featureFlagDetailUiState.collectAsState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(topBar = { SimpleBackButtonTopAppBar(scrollBehavior, navigateBack, null) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(18.dp)) {
            when (val detail = state) {
                is FeatureFlagDetailUiState.Loading -> LoadingIndicator()
                is FeatureFlagDetailUiState.Error -> Text(detail.message)
                is FeatureFlagDetailUiState.Success -> FeatureFlagDetailContent(detail) { value ->
                    model.setFlagOverrideValue(featureFlag, value)
                }
            }
        }
    }
}

@Composable
private fun FeatureFlagDetailContent(state: FeatureFlagDetailUiState.Success, setOverride: (Any?) -> Unit) {
    val flag = state.featureFlag
    var editing by remember { mutableStateOf(false) }
    Text(flag.featureName, style = AppTypography.typography.headlineSmall)
    Text("${flag.remoteConfigKey} (${flag.defaultType.typeName})", style = AppTypography.typography.bodySmall)
    Text("Remote value: ${state.remoteValue ?: "-"}")
    Text("Local override: ${state.localOverride ?: "-"}")
    state.pendingOverride?.let { Text("Pending override: $it") }
    if (state.hasPendingUpdate) Text("Updates are pending: they apply at the next start.")
    if (flag.defaultType == FeatureFlagType.BOOLEAN_FLAG) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Override", Modifier.weight(1f))
            Switch(checked = state.localOverride == "ON", onCheckedChange = { setOverride(it) })
        }
    } else {
        TextButton(onClick = { editing = true }) { Text("Set override") }
    }
    if (state.isOverrideEnabled) TextButton(onClick = { setOverride(null) }) { Text("Clear override") }
    if (editing) {
        var text by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { editing = false },
            title = { Text(flag.featureName) },
            text = { TextField(value = text, onValueChange = { text = it }) },
            confirmButton = {
                TextButton(onClick = {
                    editing = false
                    when (flag.defaultType) {
                        FeatureFlagType.LONG_FLAG -> text.trim().toLongOrNull()
                        FeatureFlagType.DOUBLE_FLAG -> text.trim().toDoubleOrNull()
                        FeatureFlagType.DATE_FLAG -> runCatching { OffsetDateTime.parse(text.trim()) }.getOrNull()
                        else -> text
                    }?.let(setOverride)
                }, content = okButtonText)
            },
            dismissButton = { TextButton(onClick = { editing = false }, content = cancelButtonText) },
        )
    }
}
