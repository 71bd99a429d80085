/*
 * Adapts a BundleCallback to a BundleListener by handing each result bundle to setResult.
 */
package cast;

import android.os.Bundle;

import tasks.BundleListener;

public final class BundleForwarder extends BundleCallback
{
	public final BundleListener listener;
	
	public BundleForwarder(BundleListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void onResult(Bundle bundle) 
	{
		listener.setResult(bundle);
	}
}
