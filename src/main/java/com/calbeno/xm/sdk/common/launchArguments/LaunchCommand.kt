/*
 * Launch argument keys recognised by LaunchArgumentsHelper; each starts with launchArgumentPrefix,
 * which the helper checks before dispatching.
 */
package com.calbeno.xm.sdk.common.launchArguments

object LaunchCommand
{
    val launchArgumentPrefix = "EXP_"
    val testMessage = "EXP_test_message"
    val environment = "EXP_environment"
    val configJson = "EXP_config_raw"
    val configFile = "EXP_config_select"
    val configUrl = "EXP_config_url"
    val overwriteStatus = "EXP_status_raw"
    const val CONFIGURATOR = "EXP_config_UCM"
}
