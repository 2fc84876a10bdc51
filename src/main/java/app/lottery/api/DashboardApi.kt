package app.lottery.api

import c6.x
import com.va.lottery.model.DashboardContentItemApiModel
import f6.f_2

public interface DashboardApi {
    /**
     * Takes no parameters, and the response is a list wrapped in x.
     */
    @f_2("scpt/v1/dashboards2")
    public suspend fun fetchDashboards(): x<List<DashboardContentItemApiModel>>
}
