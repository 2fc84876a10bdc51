/*
 * Single-argument function dispatched by kind, holding two captured values. Kind 0 goes to
 * Recomposer.b, kind 1 to Operations.a, kind 2 to FontFamilyResolverImpl.a, and any other kind to
 * DetailBackgroundHeaderKt.reportSizeChanged. Each branch casts the stored pair and the argument
 * to its own types.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.changelist.Operations;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import com.va.lottery.compose.detail.DetailBackgroundHeaderKt;

import q.S_2;

public final class k_2 implements Function1 {
    public final int kind;
    public final Object second;
    public final Object third;

    public k_2(int kind, Object second, Object third) {
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object) {
        int operation = this.kind;
        Object objA = this.second;
        Object objB = this.third;

        switch (operation) {
            case 0:
                return Recomposer.b((ControlledComposition) objA, (S_2) objB, object);

            case 1:
                return Operations.a((Operations) objA, (String) objB, object);

            // Here the invoke argument is the resolver function and goes last, while the stored
            // implementation and TypefaceRequest fill the first two parameters.
            case 2:
                Function1 resolver = (Function1) object;
                return FontFamilyResolverImpl.a((FontFamilyResolverImpl) objA, (TypefaceRequest) objB, resolver);

            // The argument must be an IntSize. It is forwarded after the stored reporter and
            // Density.
            default:
                Function1 reporter = (Function1) objA;
                Density density = (Density) objB;

                IntSize sizeValue = (IntSize) object;
                return DetailBackgroundHeaderKt.reportSizeChanged(reporter, density, sizeValue);
        }
    }
}
