package app.lottery.api

import retrofit2.Response
import com.va.lottery.model.DashboardContentItemApiModel
import retrofit2.http.GET

public interface DashboardApi {
    /**
     * Takes no parameters, and the response is a list wrapped in Response.
     */
    @GET("scpt/v1/dashboards2")
    public suspend fun fetchDashboards(): Response<List<DashboardContentItemApiModel>>
}
