/*
 * Drives an MvpLinearLayout view and its presenter under Robolectric. The view binds callbacks
 * under named keys and sends an event, and EchoPresenter answers on the callback whose key equals
 * the event's tag, passing the event's VALUE entry. Only the callback under the matching key may
 * run. After onClean, a further event must reach no callback.
 */
package com.solvevex.baseLibrary.mvp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.mvp.even.DefMvpEven;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MvpPresenterTest {

    /**
     * Echoes each event back: the VALUE it carries is set on the view channel named by its tag, so
     * routing by key is all that is checked.
     */
    public static class EchoPresenter extends MvpPresenter<DefMvpEven, MvpModel> {
        @Override
        protected MvpModel bindModel() {
            return new MvpModel();
        }

        @Override
        public void accept(DefMvpEven even) {
            // answers on the channel named by the event's tag
            getBindViewEven(even.getTag()).setValue(even.getData().getData("VALUE"));
        }
    }

    static class EchoView extends MvpLinearLayout<EchoPresenter, DefMvpEven> {
        EchoView(Context context) {
            super(context);
            init(context);
        }

        @Override
        protected EchoPresenter initPtr() {
            return getPtrFactory().newPtr(EchoPresenter.class, this);
        }
    }

    /**
     * Builds an event whose tag picks the answer channel; for example, even("A_RESULT", "x")
     * should make the callback bound under A_RESULT receive "x".
     */
    private static DefMvpEven even(String tag, String value) {
        DefMvpEven even = new DefMvpEven();
        BaseData data = new BaseData.Builder().build();
        data.putData("VALUE", value);
        even.setTag(tag);
        even.setData(data);
        return even;
    }

    @Test
    public void resultReachesTheCallbackBoundUnderTheSameKey() {
        EchoView view = new EchoView(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> a = new ArrayList<>();
        List<String> b = new ArrayList<>();
        // The casts give each method reference the EvenChangeData<String> type, so each list
        // collects the strings delivered under its own key.
        view.bindViewEven("A_RESULT", (PresenterInterface.EvenChangeData<String>) a::add);
        view.bindViewEven("B_RESULT", (PresenterInterface.EvenChangeData<String>) b::add);

        view.sendEven(even("A_RESULT", "x"));
        assertEquals(List.of("x"), a);
        assertEquals(List.of(), b);

        // After onClean, sending "y" under the same key must leave list a at ["x"]; b is not
        // checked again.
        view.onClean();
        view.sendEven(even("A_RESULT", "y"));
        assertEquals(List.of("x"), a);
    }
}
