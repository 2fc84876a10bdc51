package com.va.lottery.data.domain.dashboard

/** Why a dashboard section could not be loaded. */
enum class DashboardError {
    GENERIC,
    NETWORK,
}
