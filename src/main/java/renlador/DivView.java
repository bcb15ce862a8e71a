/*
 * Combines the host, extended-view and subscriber contracts with a getter and setter for the
 * view's ElementModel.
 */
package renlador;

import model.ElementModel;
import subscriptions.Subscriber;
import views.ExtendedView;

public interface DivView extends RenlaDorHost, ExtendedView, Subscriber {
    ElementModel getDiv();

    void setDiv(ElementModel div);
}
