// Stand-in for the Cauly ads SDK (not served here): an ad request's settings; the stand-in reads none.
package com.fsn.cauly;

public class CaulyAdInfo
{
}
