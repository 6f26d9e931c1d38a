// Shows the service's web pushes and opens their page on click.
self.addEventListener('push', event => {
  const data = event.data ? event.data.json() : {};
  event.waitUntil(self.registration.showNotification(data.title || 'Invoice inbox', {
    body: data.body || '',
    icon: 'img/icon-192x192.png',
    data: { url: data.url || 'index.html' }
  }));
});

self.addEventListener('notificationclick', event => {
  event.notification.close();
  event.waitUntil(clients.openWindow(event.notification.data.url));
});
