/*
 * Converts a list of API models into ChallengeSurvey items, keeping input order. Each
 * ChallengeSurveyApiModel becomes a CompleteSurvey and each ChallengeSurveyFragmentApiModel a
 * FragmentSurvey. Any other element, including null, is dropped because instanceof is false for
 * it. An empty input yields an empty ArrayList, and a null list throws when its iterator is
 * requested.
 */
package earnpoints;

import com.va.lottery.model.ChallengeSurveyApiModel;
import com.va.lottery.model.ChallengeSurveyFragmentApiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SurveyItemMapper {
    public static final List<ChallengeSurvey> toSurveyItems(List<?> models) {
        ArrayList<ChallengeSurvey> result = new ArrayList<>();
        Iterator iterator = models.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object model = iterator.next();
            ChallengeSurvey item = null;
            if (model instanceof ChallengeSurveyApiModel) {
                ChallengeSurveyApiModel surveyModel = (ChallengeSurveyApiModel) model;
                item = new ChallengeSurvey.CompleteSurvey(surveyModel);
            } else if (model instanceof ChallengeSurveyFragmentApiModel) {
                ChallengeSurveyFragmentApiModel fragmentModel = (ChallengeSurveyFragmentApiModel) model;
                item = new ChallengeSurvey.FragmentSurvey(fragmentModel);
            }

            // Unmatched elements leave item null here, so three inputs with one unknown type yield
            // two items.
            if (item != null) {
                result.add(item);
            }
        }

        return result;
    }
}
