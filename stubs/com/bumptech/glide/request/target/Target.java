// Stand-in for Glide (not usable here): what a load goes into; the callers read nothing from it.
package com.bumptech.glide.request.target;

public interface Target<R>
{
}
